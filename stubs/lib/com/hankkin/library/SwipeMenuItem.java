/*
 * Stand-in for RefreshSwipeMenuListView's SwipeMenuItem (com.hankkin.library), written from the
 * app's callers: one button of a swipe menu, its background, width (px) and title.
 */
package com.hankkin.library;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    Drawable background;
    int width;
    String title;
    int titleSize = 15;
    int titleColor = 0xFFFFFFFF;

    public SwipeMenuItem(Context context) {
        width = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
