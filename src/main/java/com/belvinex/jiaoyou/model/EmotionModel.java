/*
 * Pairs a numeric id with a name; user models hold one as emotion.
 */
package com.belvinex.jiaoyou.model;

public class EmotionModel {
    public int id;
    public String name;
}
