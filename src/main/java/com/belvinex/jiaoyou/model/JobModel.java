/*
 * An id and a name, parceled as Gson JSON through JsonParcelable's creator.
 */
package com.belvinex.jiaoyou.model;

public class JobModel extends JsonParcelable {
    public static final Creator<JobModel> CREATOR = creator(JobModel.class);
    public int id;
    public String name;
}
