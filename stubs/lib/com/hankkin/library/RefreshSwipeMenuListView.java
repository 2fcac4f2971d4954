/*
 * Stand-in for RefreshSwipeMenuListView (com.hankkin.library), written from the app's callers: a
 * ListView with one (empty) refresh header row before the data, so item clicks count it, as the
 * callers expect. With a SwipeMenuCreator set and swiping on (setSwipe(true)), a row dragged to the
 * left opens its menu; a tap on a menu button tells the OnMenuItemClickListener the row's data
 * position and the button's index. setListViewMode picks the pull-refresh directions; the callers
 * register no refresh listener, so the mode changes nothing here.
 */
package com.hankkin.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class RefreshSwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuListener;
    private boolean swipe;
    private int mode;
    private SwipeRow touched, open;
    private boolean swiping;
    private float downX, downY, startX;

    public RefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addHeaderView(new View(context), null, false);
    }

    public void setListViewMode(int mode) {
        this.mode = mode;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setSwipe(boolean swipe) {
        this.swipe = swipe;
        if (!swipe && open != null) {
            open.close();
            open = null;
        }
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    private boolean canSwipe() {
        return swipe && creator != null && touched != null;
    }

    private boolean startSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        if (canSwipe() && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            swiping = true;
            startX = touched.content.getTranslationX();
        }
        return swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            touched = child instanceof SwipeRow ? (SwipeRow) child : null;
            if (open != null && open != touched) {
                open.close();
                open = null;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swiping) {
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE || !startSwipe(event)) {
                return super.onTouchEvent(event);
            }
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        int width = touched.menuWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touched.menu.setVisibility(VISIBLE);
                touched.content.setTranslationX(Math.max(-width, Math.min(0, startX + event.getX() - downX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // A lifted row snaps at once: it stays open only if it was dragged past half the
                // menu's width. With a 120 px menu, a row at -70 px opens to -120 px and one at
                // -50 px closes to 0. SwipeMenuListView instead slides the menu open or shut with
                // a scroller animation.
                if (touched.content.getTranslationX() < -width / 2f) {
                    touched.content.setTranslationX(-width);
                    open = touched;
                } else {
                    touched.close();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** A row: the menu on the right, under the caller's row view. */
    private class SwipeRow extends FrameLayout {
        final LinearLayout menu;
        View content;

        SwipeRow(Context context) {
            super(context);
            menu = new LinearLayout(context);
            menu.setVisibility(INVISIBLE);
            final SwipeMenu swipeMenu = new SwipeMenu();
            creator.create(swipeMenu);
            for (int i = 0; i < swipeMenu.items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = swipeMenu.items.get(i);
                TextView button = new TextView(context);
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundDrawable(item.background);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getPositionForView(SwipeRow.this) - getHeaderViewsCount();
                        close();
                        open = null;
                        if (menuListener != null && position >= 0) {
                            menuListener.onMenuItemClick(position, swipeMenu, index);
                        }
                    }
                });
                menu.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        int menuWidth() {
            int width = 0;
            for (int i = 0; i < menu.getChildCount(); i++) {
                width += menu.getChildAt(i).getLayoutParams().width;
            }
            return width;
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view);
            }
            close();
        }

        void close() {
            content.setTranslationX(0);
            menu.setVisibility(INVISIBLE);
        }
    }

    /** Wraps each of the caller's rows in a SwipeRow once a menu creator is set. */
    private class RowAdapter extends BaseAdapter {
        private final ListAdapter inner;

        RowAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (creator == null) {
                return inner.getView(position, convertView instanceof SwipeRow ? null : convertView, parent);
            }
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
            row.setContent(inner.getView(position, row.content, row));
            return row;
        }
    }
}
