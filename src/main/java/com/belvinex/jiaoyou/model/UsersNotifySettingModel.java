/*
 * Eight boolean notification switches: one per event kind, plus sound, shock and show-details
 * toggles.
 */
package com.belvinex.jiaoyou.model;

public class UsersNotifySettingModel {
    public boolean isNewMessageNotify;
    public boolean isCommentNotify;
    public boolean isPraiseNotify;
    public boolean isForwardCollectionNotify;
    public boolean isDynamicUpdateNotify;
    public boolean isNotifySound;
    public boolean isNotifyShock;
    public boolean isNotifyShowDetails;
}
