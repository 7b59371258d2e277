package com.belvinex.jiaoyou.model;

/** A feedback picture: path is the uploaded object key, localPath the file on the device. */
public class FeedbackPictureModel {
    public String path;
    public String localPath;
    public int size;
    public int width;
    public int height;
    public String format;
}
