/*
 * A category name with the UsersTagModel tags it groups.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

public class UsersTagCategoryModel {
    public String name;
    public List<UsersTagModel> usersTags;
}
