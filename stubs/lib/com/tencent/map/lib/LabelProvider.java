package com.tencent.map.lib;

import com.tencent.map.lib.basemap.data.GeoPoint;

/**
 * Stand-in for the Tencent map SDK's label source (a renderer, not rebuilt): a label for a point.
 */
public interface LabelProvider {

    String getLabel(GeoPoint point);
}
