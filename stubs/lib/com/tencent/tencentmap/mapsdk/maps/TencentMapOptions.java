package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map SDK's map options (a renderer, not rebuilt). The app sets no custom
 * image folder, so the map's images come from the default places.
 */
public class TencentMapOptions {

    public String getCustomAssetsPath() {
        return null;
    }

    public String getCustomLocalPath() {
        return null;
    }
}
