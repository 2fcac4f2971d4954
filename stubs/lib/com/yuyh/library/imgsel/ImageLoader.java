/*
 * Stand-in for ImageSelector's ImageLoader (com.yuyh.library.imgsel), written from the app's callers:
 * the caller's way of showing a picture file in an ImageView; ImgSelActivity draws its grid with it.
 */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
