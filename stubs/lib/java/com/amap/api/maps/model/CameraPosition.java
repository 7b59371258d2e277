// Stand-in for the AMap 3D map SDK (com.amap.api.maps): model.CameraPosition (target stays null until a camera update sets it).
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
