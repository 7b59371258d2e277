/*
 * Gathers the signed-in user's account flags, profile, hometown, tags, answers, gifts, membership
 * and wallet in one object.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

/**
 * The logged-in user as login and profile replies send it; sessionId identifies the session on
 * later calls.
 */
public class UsersLoginModel {
    public int uid;
    public String sessionId;
    public int type;
    public String phone;
    public int reviewStatus;
    public boolean isFreeze;
    public boolean isToSettingPwd;
    public boolean isForciblySettingPwd;
    public int pwdLevel;
    public String nickname;
    public String avatarUrl;
    public int sex;
    public long birthday;
    public String signature;
    /**
     * Each PictureModel's path may be a local file until uploaded, then the object key or URL.
     */
    public List<PictureModel> pictures;
    public ProvinceModel hometownProvince;
    public CityModel hometownCity;
    public JobModel job;
    public EduModel edu;
    public EmotionModel emotion;
    public List<UsersTagModel> usersTags;
    public List<MyAnswerModel> myAnswers;
    public List<GiftRecordModel> giftRecords;
    /**
     * isMember and memberDeadline also exist in WalletModel; these two fields are separate from
     * that copy.
     */
    public boolean isMember;
    public long memberDeadline;
    public WalletModel wallet;
    public UsersSsoModel sso;
    public int visitorsUnreadNum;
}
