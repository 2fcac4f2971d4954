/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout), written from the app's
 * callers: a tap on another tab selects it, a tap on the selected tab reselects it.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
