// Stand-in for the AMap search SDK (com.amap.api.services): nearby.UploadInfo.
package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

/**
 * Has no setters, unlike AMap's, so its getters give null or 0.
 */
public class UploadInfo {
    private String userID;
    private LatLonPoint point;
    private int coordType;

    public String getUserID() {
        return userID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public int getCoordType() {
        return coordType;
    }
}
