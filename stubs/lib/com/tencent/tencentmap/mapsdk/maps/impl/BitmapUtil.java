package com.tencent.tencentmap.mapsdk.maps.impl;

import android.graphics.Bitmap;

/**
 * Stand-in for the Tencent map SDK's image helper (a renderer, not rebuilt).
 */
public class BitmapUtil {

    public static Bitmap scale(Bitmap bitmap, float factor) {
        if (factor <= 0 || factor == 1) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
