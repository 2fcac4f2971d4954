package com.bradarel.konka.other.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Paths and thumbnails of picked pictures and videos.
 */
public class UploadUtils {

    /**
     * A file path for a picked content Uri. Where the media store gives no path, the content is
     * copied into the app's cache and that copy's path is returned.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String path = getPath(context, uri);
        if (path != null && new File(path).exists()) {
            return path;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + (ext != null ? "." + ext : ""));
            try {
                OutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return copy.getPath();
        } catch (Exception e) {
            DebugUtils.printlnLog(e.getMessage());
            return null;
        }
    }

    /**
     * The media store's file path of a Uri ("file:" Uris give their own path).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            DebugUtils.printlnLog(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getVideoPath(Context context, Uri uri) {
        return getRealPathFromURI(context, uri);
    }

    /**
     * A video's thumbnail scaled to width x height; kind is a MediaStore thumbnail kind.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
