/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout 1.x), written from the app's callers.
 * A layout around one content view (a list, or a view holding one). Pulling down at the top of the
 * content refreshes, pulling up at its end or scrolling a RecyclerView to its end loads more: the
 * content moves aside, a header or footer text shows the state, and the listener is called. The
 * screen ends the state with finishRefresh()/finishLoadmore() once its data has come.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int trigger;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private int state = IDLE;
    /** 1 while the user drags the content down, -1 while up, 0 otherwise. */
    private int dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        header = addBar(Gravity.TOP);
        footer = addBar(Gravity.BOTTOM);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            watchScrollToEnd(content);
        }
    }

    /** A RecyclerView in the content that is scrolled to its end loads more, as a pull-up would. */
    private void watchScrollToEnd(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && state == IDLE && canLoadmore() && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchScrollToEnd(group.getChildAt(i));
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** true: there is no more data, so load-more stops until it is set back to false. */
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    /** Refreshes as if the user had pulled down. */
    public void autoRefresh() {
        // Here the content jumps down and the listener is called at once. SmartRefreshLayout
        // instead first animates the header open and then enters the refreshing state.
        if (state == IDLE && canRefresh()) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            settle();
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            settle();
        }
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null;
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished && loadmoreListener != null;
    }

    private void startRefresh() {
        state = REFRESHING;
        // The header and footer here are plain text bars that jump to their offsets. Unless others
        // are set, SmartRefreshLayout uses BezierRadarHeader and BallPulseFooter and animates them
        // in and back out.
        move(trigger, "正在刷新...");
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        state = LOADING;
        move(-trigger, "正在加载...");
        loadmoreListener.onLoadmore(this);
    }

    private void settle() {
        state = IDLE;
        move(0, null);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void move(float offset, String text) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setVisibility(offset > 0 ? VISIBLE : GONE);
        footer.setVisibility(offset < 0 ? VISIBLE : GONE);
        (offset > 0 ? header : footer).setText(text);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a drag when the finger has moved past the slop towards an edge the content cannot pass. */
    private boolean startDrag(float dy) {
        View content = content();
        if (state != IDLE || content == null) {
            return false;
        }
        if (dy > touchSlop && canRefresh() && !canScroll(content, -1)) {
            dragging = 1;
        } else if (dy < -touchSlop && canLoadmore() && !canScroll(content, 1)) {
            dragging = -1;
        }
        return dragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging != 0 || startDrag(event.getY() - downY);
            default:
                return dragging != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !startDrag(event.getY() - downY)) {
                    return true;
                }
                float offset = (event.getY() - downY) / 2;
                if (dragging > 0) {
                    offset = Math.max(0, offset);
                    move(offset, offset >= trigger ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(0, offset);
                    move(offset, -offset >= trigger ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View content = content();
                float moved = content == null ? 0 : content.getTranslationY();
                if (dragging > 0 && moved >= trigger && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (dragging < 0 && -moved >= trigger && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadmore();
                } else if (dragging != 0) {
                    settle();
                }
                dragging = 0;
                return true;
            default:
                return true;
        }
    }
}
