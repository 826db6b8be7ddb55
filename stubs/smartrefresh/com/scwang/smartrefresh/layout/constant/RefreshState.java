/*
 * Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState), written
 * from the app's calls: whether the layout is idle, refreshing or loading more.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three of the library's many states.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
