package com.tencent.tencentmap.mapsdk.maps.impl;

import android.content.Context;

/**
 * Stand-in for the Tencent map SDK's holder of the app context (a renderer, not rebuilt).
 */
public class MapContext {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }
}
