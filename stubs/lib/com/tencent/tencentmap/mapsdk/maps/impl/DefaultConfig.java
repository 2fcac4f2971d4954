package com.tencent.tencentmap.mapsdk.maps.impl;

/**
 * Stand-in for the Tencent map SDK's default renderer settings (a renderer, not rebuilt): the
 * placeholder map has none to set.
 */
public class DefaultConfig {

    private static final DefaultConfig INSTANCE = new DefaultConfig();

    public static DefaultConfig get() {
        return INSTANCE;
    }
}
