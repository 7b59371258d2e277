/*
 * Holds only a gift image; user models list these as giftRecords.
 */
package com.belvinex.jiaoyou.model;

public class GiftRecordModel {
    public String giftImg;
}
