/*
 * Stand-in for RefreshSwipeMenuListView's SwipeMenuCreator (com.hankkin.library), written from the
 * app's callers: fills the menu that a row shows when it is swiped to the left.
 */
package com.hankkin.library;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
