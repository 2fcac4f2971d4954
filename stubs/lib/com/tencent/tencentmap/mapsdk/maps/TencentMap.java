package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tencent map SDK's map (a renderer, not rebuilt): keeps the camera and the markers
 * as the code sets them and redraws the placeholder view.
 */
public class TencentMap {

    private final View view;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private String serverUrl;

    public TencentMap(View view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The map server's address; the placeholder fetches nothing from it. */
    public void setServerUrl(String url) {
        serverUrl = url;
    }
}
