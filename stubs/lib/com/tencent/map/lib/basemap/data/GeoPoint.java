package com.tencent.map.lib.basemap.data;

/**
 * Stand-in for the Tencent map SDK's renderer point (a renderer, not rebuilt). Only passed through
 * LabelProvider.getLabel, which nothing calls in the stand-in.
 */
public class GeoPoint {
}
