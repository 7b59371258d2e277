/*
 * A province name with its cities; parceled as Gson JSON, the city list goes along.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

public class ProvinceModel extends JsonParcelable {
    public static final Creator<ProvinceModel> CREATOR = creator(ProvinceModel.class);
    public String name;
    public List<CityModel> cities;
}
