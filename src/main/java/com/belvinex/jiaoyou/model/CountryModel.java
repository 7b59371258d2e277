/*
 * Holds a country's name as a single public field.
 */
package com.belvinex.jiaoyou.model;

public class CountryModel {
    public String name;
}
