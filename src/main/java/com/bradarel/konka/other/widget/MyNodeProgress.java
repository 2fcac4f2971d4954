/*
 * Draws a vertical logistics timeline directly on the canvas and sizes the view's height to fit
 * the drawing. The first pass draws, for each trace, a dot, its station text cut into at most two
 * lines, and a connector line below it. A second pass draws each trace's accept time as a
 * right-aligned `StaticLayout`. The `init` method converts the size fields to pixels once, and
 * `setArrayListTraces` swaps in new data and redraws. A null or empty list draws a single
 * placeholder node with a no-information message.
 */
package com.bradarel.konka.other.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.LogisticsBean;

import java.util.ArrayList;

public class MyNodeProgress extends SurfaceView {
    /**
     * These sizes are written in dp and turned into pixels by `init`; `textSize` is handled the
     * same way.
     */
    private float radius = 4;
    private float marginLeft = 36;
    private float marginTop = 16;
    private float lineLength = 30;
    private float lineWidth = 1;
    private float marginLeftText = 39;
    private Context context;
    private int left;
    private int[] location = new int[2];
    private float density;
    private float textSize = 13;
    /**
     * Screen width in pixels. It is the `StaticLayout` width, so the opposite alignment pushes
     * accept times toward the right screen edge.
     */
    private float width;
    private Paint paintPoint, paintText, paintLine;
    private ArrayList<LogisticsBean.DataEntity.TracesEntity> arrayListTraces = new ArrayList<>();

    /**
     * Keeps the given list reference and requests a redraw. A null list is allowed and draws the
     * placeholder.
     */
    public void setArrayListTraces(ArrayList<LogisticsBean.DataEntity.TracesEntity> arrayListTraces) {
        this.arrayListTraces = arrayListTraces;
        invalidate();
    }

    public MyNodeProgress(Context context) {
        super(context);
        this.context = context;
        init();

    }



    public MyNodeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    @Override
    protected  void onDraw(Canvas canvas) {
        getLocationOnScreen(location);
        super.onDraw(canvas);
        // The paints are rebuilt on every draw, using the pixel sizes computed in `init`.
        paintPoint  = new Paint();
        paintPoint.setAntiAlias(true);
        paintPoint.setColor(getResources().getColor(R.color.color_339eff));
        paintText  = new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(R.color.color_9c9c9c));
        paintText.setTextSize(textSize);
        paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setColor(getResources().getColor(R.color.color_d7d7d7));
        paintLine.setStrokeWidth(lineWidth);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_000000));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each node moves y down by radius + lineLength. With density 2: radius 8.5, marginTop
        // 32.5, lineLength 60.5. The first dot is at 32.5, its text baseline and connector start
        // at 41, and the next dot is at 101.5.
        if (arrayListTraces != null && arrayListTraces.size() > 0){
            float y = marginTop;
            for (int i = 0; i < arrayListTraces.size(); i++){
                canvas.drawCircle(marginLeft + radius, y, radius, paintPoint);
                y  = y + radius;
                // Station text longer than 10 characters is split. Characters 0–9 go on the first
                // line and the rest go one `textSize` lower. A 35-character station shows
                // characters 10–29 plus "..." on the second line.
                if (arrayListTraces.get(i).getAcceptStation().length() > 10){
                    canvas.drawText(arrayListTraces.get(i).getAcceptStation().substring(0, 10), marginLeft + radius + marginLeftText, y, paintText);
                    if (arrayListTraces.get(i).getAcceptStation().substring(10, arrayListTraces.get(i).getAcceptStation().length()).length() > 20){
                        canvas.drawText(arrayListTraces.get(i).getAcceptStation().substring(10, 30) + "...", marginLeft + radius + marginLeftText, y + textSize, paintText);
                    } else {
                        canvas.drawText(arrayListTraces.get(i).getAcceptStation().substring(10, arrayListTraces.get(i).getAcceptStation().length()), marginLeft + radius + marginLeftText, y + textSize, paintText);
                    }
                } else {
                    canvas.drawText(arrayListTraces.get(i).getAcceptStation(), marginLeft + radius + marginLeftText, y, paintText);
                }
                canvas.drawLine(marginLeft + radius, y, marginLeft + radius, y + lineLength, paintLine);
                y = y + lineLength;
            }
            // The final y is the total drawn height. It becomes the view's height, so the view
            // grows with the number of traces.
            layoutParams.height = (int) y;
            setLayoutParams(layoutParams);

            // Second pass for the accept times. It shifts left by `marginTop` and down so that the
            // first time's layout sits roughly level with the first station line. With density 2,
            // that offset is 32.5 − 26.5 + 8.5 = 14.5.
            y =     marginTop - textSize + radius;
            canvas.translate(-marginTop, y);
            for (int i = 0; i < arrayListTraces.size(); i++){
                canvas.save();
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(getResources().getColor(R.color.color_9c9c9c));
                textPaint.setTextSize(textSize);
                textPaint.setAntiAlias(true);
                // Opposite alignment right-aligns each time within the full screen width, which
                // the earlier left shift moves in by `marginTop`.
                StaticLayout layout = new StaticLayout(arrayListTraces.get(i).getAcceptTime(), textPaint, (int) width, Layout.Alignment.ALIGN_OPPOSITE, 0f, 0f, true);
                // The translations pile up across iterations. Each later time lands one node step
                // (radius + lineLength) below the previous one, matching the dot spacing; the
                // first uses only the initial offset.
                y = radius + lineLength;
                if (i != 0) {
                    canvas.translate(0, y);
                }
                layout.draw(canvas);

            }

        } else {
            // Placeholder node: a dot, a connector and the message, with the height set just large
            // enough to hold them.
            canvas.drawCircle(marginLeft + radius, marginTop, radius, paintPoint);
            canvas.drawLine(marginLeft + radius, marginTop + radius, marginLeft + radius, marginTop + radius + lineLength, paintLine);
            canvas.drawText("暂无物流信息，如需查看请登录快递官网", marginLeft + radius + marginLeftText, marginTop + radius, paintText);
            layoutParams.height = (int) (marginTop + radius + lineLength);
            setLayoutParams(layoutParams);
        }

    }
    /**
     * Must run once per instance before drawing, which both constructors ensure. Each size becomes
     * value × density + 0.5 and stays a float, e.g. `textSize` 13 at density 3 becomes 39.5.
     */
    private void init() {
        // A SurfaceView skips its own drawing unless told otherwise, and onDraw draws the timeline
        setWillNotDraw(false);
        density  = getResources().getDisplayMetrics().density;
        width  = getResources().getDisplayMetrics().widthPixels;
        radius = (float) (radius * density + 0.5);
        marginLeft = (float) (marginLeft * density +0.5);
        marginTop = (float) (marginTop * density + 0.5);
        lineLength = (float) (lineLength * density + 0.5);
        lineWidth = (float) (lineWidth * density + 0.5);
        marginLeftText = (float) (marginLeftText * density +0.5);
        textSize = (float) (textSize * density + 0.5);
    }

}
