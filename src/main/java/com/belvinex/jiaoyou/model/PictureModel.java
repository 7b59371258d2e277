package com.belvinex.jiaoyou.model;

/** A profile picture; path is a local file until uploaded, then the object key or URL. */
public class PictureModel extends JsonParcelable {
    public static final Creator<PictureModel> CREATOR = creator(PictureModel.class);
    public int id;
    public int width;
    public int height;
    public String path;
    public String format;
    public int size;

    public PictureModel(int id, int width, int height, String path, String format, int size) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.path = path;
        this.format = format;
        this.size = size;
    }
}
