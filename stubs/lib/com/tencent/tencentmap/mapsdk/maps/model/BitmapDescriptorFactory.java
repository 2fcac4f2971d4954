package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.impl.BitmapProviderBase;

/**
 * Stand-in for the Tencent map SDK's marker images (a renderer, not rebuilt).
 */
public class BitmapDescriptorFactory {

    /** An Android drawable or mipmap resource. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(BitmapProviderBase.RESOURCE_PREFIX + resId);
    }
}
