/*
 * Pairs a numeric id with a name; user models hold one as edu.
 */
package com.belvinex.jiaoyou.model;

public class EduModel {
    public int id;
    public String name;
}
