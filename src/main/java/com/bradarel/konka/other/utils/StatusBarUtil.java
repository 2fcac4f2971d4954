/*
 * Sets an activity window's status bar to the theme_focus colour; below Lollipop, where
 * setStatusBarColor does not exist, it does nothing.
 */
package com.bradarel.konka.other.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.bradarel.konka.R;

public class StatusBarUtil {

    /**
     * Colours the status bar with the app's theme colour.
     */
    public static void setOiStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme_focus));
        }
    }
}
