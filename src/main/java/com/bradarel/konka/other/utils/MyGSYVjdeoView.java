/*
 * Subclass of the GSYVideoPlayer library's NormalGSYVideoPlayer that adds no behavior; each
 * constructor passes its arguments straight to the matching superclass constructor.
 */
package com.bradarel.konka.other.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class MyGSYVjdeoView extends NormalGSYVideoPlayer {
    public MyGSYVjdeoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVjdeoView(Context context) {
        super(context);
    }

    public MyGSYVjdeoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
