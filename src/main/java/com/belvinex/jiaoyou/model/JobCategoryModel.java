/*
 * A named job category with an icon and its list of jobs.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

public class JobCategoryModel {
    public String name;
    public String icon;
    public List<JobModel> jobs;
}
