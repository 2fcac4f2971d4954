package com.tencent.tencentmap.mapsdk.maps.impl;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

/**
 * Stand-in for the Tencent map SDK's map style updater (a renderer, not rebuilt). The placeholder
 * map has one fixed look, so start() fetches nothing.
 */
public class ConfigUpdater {

    private static final ConfigUpdater INSTANCE = new ConfigUpdater();

    public static ConfigUpdater getInstance(Context context, TencentMap map) {
        return INSTANCE;
    }

    public void start() {
    }
}
