/*
 * Plain stand-in for GSYVideoPlayer's NormalGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), a video
 * renderer that is not rebuilt: a dark panel with the title set by setUp, a back button top left and
 * a full-screen button bottom right, so that the screens using it run. It plays nothing.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NormalGSYVideoPlayer extends FrameLayout {
    private final ImageView back;
    private final ImageView fullscreen;
    private final TextView title;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private boolean fullscreenNow;
    private String url;

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
        fullscreenNow = fullFlag != null && fullFlag;
    }

    public NormalGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        back = new ImageView(context);
        back.setContentDescription("返回");
        addView(back, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreen = new ImageView(context);
        fullscreen.setContentDescription("全屏");
        addView(fullscreen, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        showFullscreenIcon();
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        showFullscreenIcon();
    }

    private void showFullscreenIcon() {
        int res = fullscreenNow ? shrinkImageRes : enlargeImageRes;
        if (res != 0) {
            fullscreen.setImageResource(res);
        }
    }

    /** Keeps the address and shows the title; the address is not played. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.title.setText(title);
        this.url = url;
        return true;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public View getBackButton() {
        return back;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        fullscreenNow = fullscreen;
        showFullscreenIcon();
    }

    /** Nothing is drawn from a video, so its size changes nothing. */
    public void onVideoSizeChanged() {
    }

    public void release() {
        title.setText("");
    }
}
