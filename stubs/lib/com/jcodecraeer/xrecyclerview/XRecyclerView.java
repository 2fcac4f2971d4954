/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from the app's callers: a
 * RecyclerView that calls onLoadMore when it is scrolled to its end (until loadMoreComplete()) and,
 * when pull-refresh is on, onRefresh when it is pulled down at its top.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && listener != null && loadingMoreEnabled && !loadingMore && !canScrollVertically(1)) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : event.getY() - downY;
                downY = -1;
                // No refresh header is drawn here while the list is pulled. onRefresh fires on
                // release only after a pull of more than 80 dp that began at the top.
                // XRecyclerView itself shows an arrow header that follows the pull and stays until
                // the refresh is completed.
                if (pullRefreshEnabled && listener != null && pulled > 80 * getResources().getDisplayMetrics().density) {
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
