/*
 * A titled address with latitude and longitude, parceled as Gson JSON through JsonParcelable.
 */
package com.belvinex.jiaoyou.model;

public class MapInfoModel extends JsonParcelable {
    public static final Creator<MapInfoModel> CREATOR = creator(MapInfoModel.class);
    public String title;
    public String address;
    public double latitude;
    public double longitude;
}
