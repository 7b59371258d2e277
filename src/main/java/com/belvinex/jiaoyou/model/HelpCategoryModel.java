/*
 * A help category's id, name and description; HelpHomeModel lists these.
 */
package com.belvinex.jiaoyou.model;

public class HelpCategoryModel {
    public int id;
    public String name;
    public String description;
}
