package com.tencent.map.lib.util;

import android.content.Context;

/**
 * Stand-in for the Tencent map SDK's system helper (a renderer, not rebuilt).
 */
public class SystemUtil {

    /** The screen density (1 = 160 dpi). */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
