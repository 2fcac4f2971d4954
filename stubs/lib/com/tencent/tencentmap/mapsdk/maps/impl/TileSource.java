package com.tencent.tencentmap.mapsdk.maps.impl;

/**
 * Stand-in for the Tencent map SDK's tile source (a renderer, not rebuilt): the bytes of a tile URL.
 * The stand-in map draws a placeholder and never asks for tiles.
 */
public interface TileSource {

    byte[] getTileData(String url);
}
