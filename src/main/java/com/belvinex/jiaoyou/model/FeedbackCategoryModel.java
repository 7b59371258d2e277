/*
 * Pairs a numeric id with a name for one feedback category.
 */
package com.belvinex.jiaoyou.model;

public class FeedbackCategoryModel {
    public int id;
    public String name;
}
