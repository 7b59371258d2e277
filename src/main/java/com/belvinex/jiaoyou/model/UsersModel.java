/*
 * Another user's profile, with tags, answers, gifts, job, hometown, country, online state and
 * distance.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

/** Another user's home page; distance in metres. */
public class UsersModel {
    public int uid;
    public int juid;
    public String nickname;
    public String avatarUrl;
    public int sex;
    public long birthday;
    public String signature;
    /**
     * Uses the same PictureModel type as the signed-in user's pictures list.
     */
    public List<PictureModel> pictures;
    public List<UsersTagModel> usersTags;
    public List<MyAnswerModel> myAnswers;
    public List<GiftRecordModel> giftRecords;
    public JobModel job;
    public EduModel edu;
    public EmotionModel emotion;
    public ProvinceModel hometownProvince;
    public CityModel hometownCity;
    public CountryModel country;
    public boolean isMember;
    public boolean isOnline;
    public String offlineContent;
    public double distance;
    /**
     * isFreeze has the same name and type as the flag in UsersLoginModel.
     */
    public boolean isFreeze;
}
