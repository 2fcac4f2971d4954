/*
 * Wraps the private preferences file "konka" for string caches and boolean flags, through one
 * shared instance built on the application object.
 */
package com.bradarel.konka.other.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradarel.konka.MainApplication;

/**
 * The app's stored values (SharedPreferences "konka"). A missing text reads as "".
 */
public class ShareUtils {

    private static ShareUtils shareUtils;
    private final Context context;
    private final SharedPreferences preferences;

    private ShareUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("konka", Context.MODE_PRIVATE);
    }

    public static synchronized ShareUtils getInstance() {
        // Rebuilds the instance whenever MainApplication.getInstance() is not the object it was
        // built with, so the returned instance uses the current application.
        if (shareUtils == null || shareUtils.context != MainApplication.getInstance()) {
            shareUtils = new ShareUtils(MainApplication.getInstance());
        }
        return shareUtils;
    }

    /**
     * A missing key and a stored empty string both read as "".
     */
    public String getCache(String key) {
        return preferences.getString(key, "");
    }

    public void setCache(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getFlag(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
