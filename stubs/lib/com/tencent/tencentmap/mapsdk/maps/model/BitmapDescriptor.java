package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK's marker image (a renderer, not rebuilt): the name under which the
 * map's bitmap source finds it.
 */
public class BitmapDescriptor {

    private final String name;

    BitmapDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
