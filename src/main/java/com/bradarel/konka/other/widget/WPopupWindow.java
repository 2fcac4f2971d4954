package com.bradarel.konka.other.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's bottom popups (time and type pickers).
 */
public class WPopupWindow extends PopupWindow {

    public WPopupWindow(Context context) {
        super(context);
    }
}
