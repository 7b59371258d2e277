// Stand-in for the AMap 3D map SDK (com.amap.api.maps): UiSettings (kept as state; the empty map draws no controls).
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
