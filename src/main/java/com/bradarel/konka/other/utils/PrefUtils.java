/*
 * Reads and writes boolean flags in the private preferences file "config"; writes use apply(), so
 * the in-memory value changes at once and the disk write happens later.
 */
package com.bradarel.konka.other.utils;

import android.content.Context;

/**
 * Flags kept apart from ShareUtils, in the preferences file "config".
 */
public class PrefUtils {

    public static void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
