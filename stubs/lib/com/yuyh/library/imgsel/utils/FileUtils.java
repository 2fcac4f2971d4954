/*
 * Stand-in for ImageSelector's FileUtils (com.yuyh.library.imgsel.utils), written from the app's
 * callers: the folder where pictures taken with the camera go, and making a file there.
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /** The app's external cache folder when storage is mounted, else its internal cache folder. */
    public static String createRootPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** Makes the file and its folders; false when that fails. */
    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
