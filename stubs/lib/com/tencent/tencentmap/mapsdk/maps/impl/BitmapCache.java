package com.tencent.tencentmap.mapsdk.maps.impl;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Stand-in for the Tencent map SDK's image cache (a renderer, not rebuilt): the images the map has
 * drawn, by name.
 */
public class BitmapCache {

    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);

    public static Bitmap get(String name) {
        return name == null ? null : CACHE.get(name);
    }

    public static void put(String name, Bitmap bitmap) {
        if (name != null && bitmap != null) {
            CACHE.put(name, bitmap);
        }
    }
}
