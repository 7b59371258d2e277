// Stand-in for the AMap search SDK (com.amap.api.services): route.DistanceSearch, only its query type is used.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    /**
     * No setters, unlike AMap's: only origins change, via getOrigins(); the rest keep defaults.
     */
    public static class DistanceQuery {
        private final List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = 1;
        private String extensions = "base";
        private int mode;

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public int getType() {
            return type;
        }

        public String getExtensions() {
            return extensions;
        }

        public int getMode() {
            return mode;
        }
    }
}
