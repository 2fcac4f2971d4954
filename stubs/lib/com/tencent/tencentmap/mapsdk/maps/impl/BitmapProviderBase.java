package com.tencent.tencentmap.mapsdk.maps.impl;

import com.tencent.map.lib.BitmapProvider;
import com.tencent.map.lib.LabelProvider;

/**
 * Stand-in for the Tencent map SDK's base of bitmap sources (a renderer, not rebuilt). An image name
 * is either an Android resource ({@link #RESOURCE_PREFIX} and its id, as BitmapDescriptorFactory
 * names marker icons) or a file name.
 */
public abstract class BitmapProviderBase implements BitmapProvider, LabelProvider {

    public static final String RESOURCE_PREFIX = "res:";

    /** The resource id the name carries, or -1 for a file name. */
    protected int getResourceId(String name) {
        if (name == null || !name.startsWith(RESOURCE_PREFIX)) {
            return -1;
        }
        try {
            return Integer.parseInt(name.substring(RESOURCE_PREFIX.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected String getFileName(String name) {
        return name;
    }
}
