/*
 * Writes a message to logcat under the tag konka in debug builds only; a null message prints as
 * "null".
 */
package com.bradarel.konka.other.utils;

import android.util.Log;

import com.bradarel.konka.BuildConfig;

public class DebugUtils {

    public static void printlnLog(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d("konka", String.valueOf(msg));
        }
    }
}
