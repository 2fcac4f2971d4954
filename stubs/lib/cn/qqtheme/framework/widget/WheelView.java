/*
 * Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework.widget), written from the app's callers:
 * a column of text items; the middle row between two lines is the selected one, with `offset` rows
 * shown above and below it. Dragging moves the items row by row, a tap on a row selects it, and
 * each change of the selected item is told to the OnWheelListener.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public interface OnWheelListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }

    /** The look of the two lines around the selected row. */
    public static class LineConfig {
        private int color = 0xFFCCCCCC;

        public void setColor(int color) {
            this.color = color;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint();
    private OnWheelListener listener;
    private int offset = 1;
    private int selected;
    private float downY;
    private float dragged;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        setTextSize(16);
        setLineConfig(new LineConfig());
    }

    /** Replaces the items; the first one is selected. */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        selected = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            select(index, false);
        }
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.listener = listener;
    }

    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLineConfig(LineConfig config) {
        line.setColor(config.color);
        line.setStrokeWidth(getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** Number of rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    private void select(int index, boolean byUser) {
        boolean changed = index != selected;
        selected = index;
        invalidate();
        if (changed && listener != null) {
            listener.onSelected(byUser, index, items.get(index));
        }
    }

    private int rowHeight() {
        return (int) (paint.getTextSize() * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item));
        }
        setMeasuredDimension(resolveSize((int) widest + getPaddingLeft() + getPaddingRight() + rowHeight(), widthMeasureSpec),
                resolveSize(rowHeight() * (2 * offset + 1) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        float middle = getHeight() / 2f;
        float textShift = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = middle + (i - selected) * row + dragged;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            paint.setAlpha(Math.max(60, 255 - (int) (Math.abs(y - middle) / row * 70)));
            canvas.drawText(items.get(i), getWidth() / 2f, y - textShift, paint);
        }
        paint.setAlpha(255);
        canvas.drawLine(0, middle - row / 2f, getWidth(), middle - row / 2f, line);
        canvas.drawLine(0, middle + row / 2f, getWidth(), middle + row / 2f, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                dragged = 0;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged = event.getY() - downY;
                moved |= Math.abs(dragged) > row / 4f;
                int shift = Math.round(dragged / row);
                int target = Math.max(0, Math.min(items.size() - 1, selected - shift));
                if (target != selected) {
                    downY += (selected - target) * row;
                    dragged = event.getY() - downY;
                    select(target, true);
                }
                invalidate();
                return true;
            // Letting go stops on the row already reached, with no fling in this stub; the
            // library's WheelView keeps scrolling with inertia after a quick drag.
            case MotionEvent.ACTION_UP:
                if (!moved && !items.isEmpty()) {
                    int rows = (int) Math.floor((event.getY() - getHeight() / 2f) / row + 0.5f);
                    select(Math.max(0, Math.min(items.size() - 1, selected + rows)), true);
                }
                dragged = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
