package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the Tencent map SDK's marker (a renderer, not rebuilt): a marker on the placeholder
 * map, drawn with its icon until removed.
 */
public class Marker {

    private final LatLng position;
    private final List<Marker> owner;
    private final View view;
    private BitmapDescriptor icon;

    /** Made by TencentMap.addMarker, which adds it to owner, the map's markers. */
    public Marker(MarkerOptions options, List<Marker> owner, View view) {
        this.position = options.position;
        this.owner = owner;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.invalidate();
    }

    public void remove() {
        owner.remove(this);
        view.invalidate();
    }
}
