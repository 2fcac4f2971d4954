package com.tencent.tencentmap.mapsdk.maps.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in for the Tencent map SDK's resource helper (a renderer, not rebuilt).
 */
public class ResourceUtil {

    public interface BitmapLoader {
        Bitmap load(String name);
    }

    /** Loads an image given by an absolute path; other names are left to the map's own lookup. */
    public static BitmapLoader bitmapLoader = new BitmapLoader() {
        @Override
        public Bitmap load(String name) {
            return name != null && name.startsWith(File.separator) ? BitmapFactory.decodeFile(name) : null;
        }
    };

    public static Bitmap decodeResource(Context context, int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /** The query a tile URL gets: which screen asked. */
    public static String getUrlParams(String contextName) {
        return "&from=" + contextName;
    }
}
