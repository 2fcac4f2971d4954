/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener (com.scwang.smartrefresh.layout 1.x),
 * written from the app's callers: both callbacks in one listener.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
