/*
 * A tag's id and name; isSel marks whether it is chosen.
 */
package com.belvinex.jiaoyou.model;

public class UsersTagModel {
    public int id;
    public String name;
    public boolean isSel;
}
