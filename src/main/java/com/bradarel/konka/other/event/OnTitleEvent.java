/*
 * Callback contract with one handler each for left, center and right clicks, each given the
 * clicked View.
 */
package com.bradarel.konka.other.event;

import android.view.View;

public interface OnTitleEvent {
    void onLeftClick(View v);

    void onCenterClick(View v);

    void onRightClick(View v);
}
