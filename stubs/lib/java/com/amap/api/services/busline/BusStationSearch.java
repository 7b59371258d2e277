// Stand-in for the AMap search SDK (com.amap.api.services): busline.BusStationSearch, only its listener type is used.
package com.amap.api.services.busline;

public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }
}
