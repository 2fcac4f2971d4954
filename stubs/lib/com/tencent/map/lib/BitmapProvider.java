package com.tencent.map.lib;

import android.graphics.Bitmap;

/**
 * Stand-in for the Tencent map SDK's bitmap source (a renderer, not rebuilt): the placeholder map
 * asks it for marker icons by name.
 */
public interface BitmapProvider {

    Bitmap getBitmap(String name);
}
