// Stand-in for the AMap search SDK (com.amap.api.services): route.DistanceResult (no search service here, so never filled).
package com.amap.api.services.route;

public class DistanceResult {
}
