package com.bradarel.konka.other.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating of a work order's progress page.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
