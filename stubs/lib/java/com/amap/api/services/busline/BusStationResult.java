// Stand-in for the AMap search SDK (com.amap.api.services): busline.BusStationResult (no search service here, so never filled).
package com.amap.api.services.busline;

public final class BusStationResult {
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }
}
