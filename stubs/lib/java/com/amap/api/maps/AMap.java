// Stand-in for the AMap 3D map SDK (com.amap.api.maps): AMap.
package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

// The map controller: camera and markers are kept as state (no map tiles, no location of its own).
public final class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(null, 10f);
    private OnMapTouchListener onMapTouchListener;

    AMap() {
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once, so getCameraPosition returns the new position straight away,
        // unlike AMap, which moves it over time.
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    void dispatchTouch(MotionEvent event) {
        if (onMapTouchListener != null) onMapTouchListener.onTouch(event);
    }
}
