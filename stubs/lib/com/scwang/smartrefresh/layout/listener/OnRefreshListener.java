/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout 1.x), written
 * from the app's callers: called when the user pulls the list down, or the code calls autoRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
