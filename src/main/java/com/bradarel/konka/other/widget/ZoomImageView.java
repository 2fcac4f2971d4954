/*
 * Scales the image by pinch gestures: a ScaleGestureDetector changes the image matrix and keeps
 * the total scale between 1x and 4x. Plain clicks go to ZoomOnclick.
 */
package com.bradarel.konka.other.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * An image that zooms with two fingers (1x to 4x) and reports a plain tap through ZoomOnclick.
 */
public class ZoomImageView extends AppCompatImageView {

    public interface ZoomOnclick {
        void Onclick(View v);
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The total scale so far, kept in step with the matrix.
     */
    private float scale = 1f;
    private ZoomOnclick zoomOnclick;

    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total and turns it back into a step factor: at scale 3 a detector
                // factor of 2 asks for 6, which is clamped to 4, so the step is 4/3.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                // The image matrix takes effect only under the MATRIX scale type.
                setScaleType(ScaleType.MATRIX);
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoomOnclick != null) {
                    zoomOnclick.Onclick(v);
                }
            }
        });
    }

    public void setZoomOnclick(ZoomOnclick zoomOnclick) {
        this.zoomOnclick = zoomOnclick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Every event goes to the detector first; while a pinch is in progress the event is
        // consumed so no click fires, and otherwise normal handling raises the click.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
