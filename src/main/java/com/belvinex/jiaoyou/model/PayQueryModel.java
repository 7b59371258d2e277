/*
 * Holds a single field, the order's status as an integer.
 */
package com.belvinex.jiaoyou.model;

public class PayQueryModel {
    public int orderStatus;
}
