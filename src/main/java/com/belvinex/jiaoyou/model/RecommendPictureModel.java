/*
 * One picture's path and size together with a uid, nickname, avatar and signature.
 */
package com.belvinex.jiaoyou.model;

public class RecommendPictureModel {
    public int uid;
    public String nickname;
    public String avatarUrl;
    public String signature;
    public String path;
    public int width;
    public int height;
}
