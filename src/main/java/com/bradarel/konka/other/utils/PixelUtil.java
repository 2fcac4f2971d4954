/*
 * Converts dp to pixels as dp times display density plus 0.5, truncated, so 3 dp at density 1.5
 * gives 5.
 */
package com.bradarel.konka.other.utils;

import android.content.Context;
import android.content.res.Resources;

public class PixelUtil {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
