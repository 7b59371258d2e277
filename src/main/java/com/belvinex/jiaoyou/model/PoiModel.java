/*
 * A place with title, snippet and coordinates, parceled as Gson JSON via JsonParcelable.
 */
package com.belvinex.jiaoyou.model;

public class PoiModel extends JsonParcelable {
    public static final Creator<PoiModel> CREATOR = creator(PoiModel.class);
    public String title;
    public String snippet;
    public double latitude;
    public double longitude;
}
