package com.tencent.tencentmap.io;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Tencent map SDK's asset helper (a renderer, not rebuilt): opens map images from
 * the app's assets or files folder, with the custom asset folder or local folder the map options name.
 */
public class AssetUtil {

    private static String customAssetsPath;
    private static String customLocalPath;

    public static String getCustomAssetsPath() {
        return customAssetsPath;
    }

    public static void setCustomAssetsPath(String path) {
        customAssetsPath = path;
    }

    public static String getCustomLocalPath() {
        return customLocalPath;
    }

    public static void setCustomLocalPath(String path) {
        customLocalPath = path;
    }

    /** The asset's stream, or null when the app has no such asset. */
    public static InputStream openAsset(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    /** The stream of a file in the app's files folder, or null when it is missing. */
    public static InputStream openFile(Context context, String name) {
        return FileUtil.openFile(new File(context.getFilesDir(), name).getPath());
    }
}
