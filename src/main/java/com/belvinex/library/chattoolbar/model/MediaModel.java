package com.belvinex.library.chattoolbar.model;

import com.belvinex.jiaoyou.model.JsonParcelable;

/** A picture from the device's media store; width/height 0 until measured. */
public class MediaModel extends JsonParcelable {
    public static final Creator<MediaModel> CREATOR = creator(MediaModel.class);
    public long id;
    public long mediaId;
    public String path;
    public String filePath;
    public int width;
    public int height;
    public boolean selected;
}
