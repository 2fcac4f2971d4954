/*
 * Stand-in for RefreshSwipeMenuListView's SwipeMenu (com.hankkin.library), written from the app's
 * callers: the buttons of one row's swipe menu, in order.
 */
package com.hankkin.library;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
