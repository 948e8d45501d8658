package com.library.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载更多的布局，包着一个列表（ListView等）。
 * 列表在顶部时下拉、在底部时上拉，拉过一定距离松手就开始刷新并回调监听器；
 * 可拉的方向由setDirection决定。
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onPullDownToRefresh();

        /**
         * 上拉加载更多
         */
        void onPullUpToRefresh();
    }

    /**
     * The list follows the finger at this rate.
     */
    private static final float DRAG_RATE = .5f;

    /**
     * How far the list must be pulled, in dp, for a release to start refreshing.
     */
    private static final int TRIGGER_DISTANCE_DP = 48;

    private RefreshLayoutDirection mDirection = RefreshLayoutDirection.TOP;
    private OnRefreshListener mListener;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mInitialDownX;
    private float mInitialDownY;
    private boolean mIsBeingDragged;
    /**
     * The direction of the current drag: true for down, false for up.
     */
    private boolean mPullDown;
    private float mOffset;

    /**
     * Spinners shown at the top or the bottom while refreshing; added on first use.
     */
    private ProgressBar mHeaderView;
    private ProgressBar mFooterView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        mDirection = direction;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * true shows the top spinner without calling the listener; false ends any refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            showIndicator(true);
        } else {
            mRefreshing = false;
            if (mHeaderView != null) {
                mHeaderView.setVisibility(GONE);
                mFooterView.setVisibility(GONE);
            }
        }
    }

    /**
     * Whether the list can still scroll towards its top, so a pull down scrolls it instead.
     */
    protected boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    /**
     * Whether the list can still scroll towards its bottom, so a pull up scrolls it instead.
     */
    protected boolean canChildScrollDown() {
        View target = getTarget();
        return target != null && target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownX = ev.getX();
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownX = ev.getX();
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (mIsBeingDragged) {
                    float dy = ev.getY() - mInitialDownY;
                    float pulled = mPullDown ? Math.max(0, dy - mTouchSlop) : Math.min(0, dy + mTouchSlop);
                    mOffset = pulled * DRAG_RATE;
                    getTarget().setTranslationY(mOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    boolean trigger = Math.abs(mOffset) >= mTriggerDistance;
                    resetOffset();
                    if (trigger) {
                        startRefresh(mPullDown);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                resetOffset();
                break;
        }
        return true;
    }

    /**
     * A drag starts once the finger has moved mostly vertically past the touch slop, in a
     * direction that is allowed and that the list cannot scroll any further.
     */
    private void startDragIfPulled(MotionEvent ev) {
        if (mIsBeingDragged) {
            return;
        }
        float dy = ev.getY() - mInitialDownY;
        float dx = ev.getX() - mInitialDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mDirection != RefreshLayoutDirection.BOTTOM && !canChildScrollUp()) {
            mIsBeingDragged = true;
            mPullDown = true;
        } else if (dy < 0 && mDirection != RefreshLayoutDirection.TOP && !canChildScrollDown()) {
            mIsBeingDragged = true;
            mPullDown = false;
        }
    }

    private void startRefresh(boolean pullDown) {
        showIndicator(pullDown);
        if (mListener != null) {
            if (pullDown) {
                mListener.onPullDownToRefresh();
            } else {
                mListener.onPullUpToRefresh();
            }
        }
    }

    private void showIndicator(boolean top) {
        mRefreshing = true;
        if (mHeaderView == null) {
            mHeaderView = new ProgressBar(getContext());
            addView(mHeaderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            mFooterView = new ProgressBar(getContext());
            addView(mFooterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        mHeaderView.setVisibility(top ? VISIBLE : GONE);
        mFooterView.setVisibility(top ? GONE : VISIBLE);
    }

    private void resetOffset() {
        mOffset = 0;
        View target = getTarget();
        if (target != null) {
            target.animate().translationY(0).setDuration(200).start();
        }
    }

    /**
     * The wrapped list: the first child that is not one of the spinners.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }
}
