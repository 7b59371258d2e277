/*
 * One membership privilege: a title, a description and an icon URL.
 */
package com.belvinex.jiaoyou.model;

public class MemberPrivilegeModel {
    public String title;
    public String descr;
    public String iconUrl;
}
