/*
 * Stand-in for ImageSelector's LogUtils (com.yuyh.library.imgsel.utils), written from the app's
 * callers: error-level log lines.
 */
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("ImgSel", message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
