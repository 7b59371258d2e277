/*
 * One feedback entry: category id, text, contact, attached pictures and its message thread.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

public class FeedbackModel {
    public int id;
    public int categoryId;
    public String content;
    public String contact;
    public List<FeedbackPictureModel> pictures;
    public List<FeedbackMessageModel> messages;
}
