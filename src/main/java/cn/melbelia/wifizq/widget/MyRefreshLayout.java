/*
 * A refresh layout that asks a SwipeMenuListView, set through setSwipeListView, whether its
 * content can still scroll. Until a list is set, it falls back to the parent's own checks.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * 配合侧滑删除列表的刷新布局：以该列表判断是否到顶/到底
 */
public class MyRefreshLayout extends RefreshLayout {

    private SwipeMenuListView swipeListView;

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListView(SwipeMenuListView swipeListView) {
        this.swipeListView = swipeListView;
    }

    @Override
    protected boolean canChildScrollUp() {
        // -1 asks whether the list can still scroll toward its top, and 1 asks whether it can
        // scroll toward its bottom.
        return swipeListView != null ? swipeListView.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    protected boolean canChildScrollDown() {
        return swipeListView != null ? swipeListView.canScrollVertically(1) : super.canChildScrollDown();
    }
}
