package com.tencent.tencentmap.io;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Tencent map SDK's storage folders (a renderer, not rebuilt): the folders for map
 * tiles, satellite tiles, style configuration and downloaded assets, under the app's files folder.
 * Each path ends with a separator, as callers append file names to it.
 */
public class QStorageManager {

    private static QStorageManager instance;
    private final Context app;
    private final String root;

    private QStorageManager(Context app) {
        this.app = app;
        this.root = new File(app.getFilesDir(), "tencentmapsdk").getPath() + File.separator;
    }

    public static synchronized QStorageManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new QStorageManager(app);
        }
        return instance;
    }

    public String getMapPath() {
        return root + "map" + File.separator;
    }

    public String getSatPath() {
        return root + "sat" + File.separator;
    }

    public String getConfigPath() {
        return root + "config" + File.separator;
    }

    public String getAssetsLoadPath() {
        return root + "assets" + File.separator;
    }
}
