/*
 * Stand-in for SmartRefreshLayout's OnLoadmoreListener (com.scwang.smartrefresh.layout 1.x), written
 * from the app's callers: called when the user pulls up at the end of the list or scrolls to its end.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
