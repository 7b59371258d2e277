/*
 * Holds server settings as public fields, with getters that return them unchanged. These are six
 * sync intervals, two kefuAccount values, maxTagSel, poiCode01 and an AMap web API key.
 */
package com.belvinex.jiaoyou.model;

/** Server settings; the sync times are in minutes. */
public class ConfigModel {
    public int coinPriceSyncTime;
    public int memberPriceSyncTime;
    public int followSyncTime;
    public int giftStoreSyncTime;
    public int beBlacklistSyncTime;
    public int usersStickePacksSyncTime;
    public String kefuAccount01;
    public String kefuAccount02;
    public int maxTagSel;
    public String poiCode01;
    public String amapWebApiKey;

    public int getCoinPriceSyncTime() { return coinPriceSyncTime; }

    public int getMemberPriceSyncTime() { return memberPriceSyncTime; }

    public int getFollowSyncTime() { return followSyncTime; }

    public int getGiftStoreSyncTime() { return giftStoreSyncTime; }

    public int getBeBlacklistSyncTime() { return beBlacklistSyncTime; }

    public int getUsersStickePacksSyncTime() { return usersStickePacksSyncTime; }

    public String getKefuAccount01() { return kefuAccount01; }

    public String getKefuAccount02() { return kefuAccount02; }

    public int getMaxTagSel() { return maxTagSel; }

    public String getPoiCode01() { return poiCode01; }

    public String getAmapWebApiKey() { return amapWebApiKey; }
}
