/*
 * Stand-in for DragerViewLayout (com.loonggg.lib), written from the app's callers: a layout whose
 * small children (a floating button over the page: less than half its width and height) can be
 * dragged with a finger within its bounds, where they stay; touches on the page pass through. A tap without a drag still reaches the child. isDrager(false) switches dragging off,
 * clearData() puts the dragged children back where the layout placed them.
 */
package com.loonggg.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragerViewLayout extends FrameLayout {
    private final int touchSlop;
    private boolean drag = true;
    private View dragged;
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragerViewLayout(Context context) {
        this(context, null);
    }

    public DragerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void isDrager(boolean drag) {
        this.drag = drag;
    }

    public void clearData() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(0);
            getChildAt(i).setTranslationY(0);
        }
        dragged = null;
    }

    /** The topmost small visible child under the point, or null. */
    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.getWidth() * 2 < getWidth() && child.getHeight() * 2 < getHeight()
                    && x >= child.getX() && x < child.getX() + child.getWidth()
                    && y >= child.getY() && y < child.getY() + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                dragged = drag ? childAt(event.getX(), event.getY()) : null;
                downX = event.getX();
                downY = event.getY();
                if (dragged != null) {
                    startX = dragged.getTranslationX();
                    startY = dragged.getTranslationY();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                dragging = dragged != null && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging || dragged == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float x = startX + event.getX() - downX;
            float y = startY + event.getY() - downY;
            dragged.setTranslationX(Math.max(-dragged.getLeft(), Math.min(getWidth() - dragged.getRight(), x)));
            dragged.setTranslationY(Math.max(-dragged.getTop(), Math.min(getHeight() - dragged.getBottom(), y)));
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        return true;
    }
}
