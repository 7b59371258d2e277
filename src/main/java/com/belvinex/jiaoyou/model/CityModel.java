/*
 * A city's id and name; CREATOR comes from JsonParcelable's creator helper.
 */
package com.belvinex.jiaoyou.model;

public class CityModel extends JsonParcelable {
    public static final Creator<CityModel> CREATOR = creator(CityModel.class);
    public int id;
    public String name;
}
