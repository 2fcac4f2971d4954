/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout 1.x), written from
 * the app's callers: the type the refresh listeners receive. SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
