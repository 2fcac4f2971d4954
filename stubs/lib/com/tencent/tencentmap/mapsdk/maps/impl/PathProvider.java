package com.tencent.tencentmap.mapsdk.maps.impl;

/**
 * Stand-in for the Tencent map SDK's storage folders as the renderer sees them (a renderer, not rebuilt).
 */
public interface PathProvider {

    String getAssetsLoadPath2();

    String getConfigPath2();

    String getSatPath();

    String getMapPath();
}
