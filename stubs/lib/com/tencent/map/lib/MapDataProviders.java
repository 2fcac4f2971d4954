package com.tencent.map.lib;

import com.tencent.tencentmap.mapsdk.maps.impl.PathProvider;
import com.tencent.tencentmap.mapsdk.maps.impl.TileSource;

/**
 * Stand-in for the Tencent map SDK's set of data sources that a map view hands to its renderer
 * (a renderer, not rebuilt).
 */
public interface MapDataProviders {

    LabelProvider getLabelSource();

    BitmapProvider getBitmapSource();

    TileSource getTileSource();

    PathProvider getPaths();
}
