package com.belvinex.jiaoyou.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.UserSession;

/** One message of a feedback thread; msgType 0 text, 1 image. */
public class FeedbackMessageModel implements MultiItemEntity {
    public int feedbackId;
    public int usersId;
    public int msgType;
    public String content;
    public String fileUrl;
    public int imgW;
    public int imgH;
    public long createTime;

    /**
     * The adapter's layouts: 0/1 text from support/from me, 2/3 image from support/from me, 101 other.
     */
    @Override
    public int getItemType() {
        boolean mine = UserSession.getInstance().getUser() != null && usersId == UserSession.getInstance().getUser().uid;
        if (msgType == 0) {
            return mine ? 1 : 0;
        }
        if (msgType == 1) {
            return mine ? 3 : 2;
        }
        return 101;
    }
}
