package com.library.widget.refreshlayout;

/**
 * RefreshLayout可拉动的方向
 */
public enum RefreshLayoutDirection {
    /**
     * 只能下拉刷新
     */
    TOP,
    /**
     * 只能上拉加载更多
     */
    BOTTOM,
    /**
     * 两者都可以
     */
    BOTH
}
