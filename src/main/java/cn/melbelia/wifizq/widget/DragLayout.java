/*
 * A RelativeLayout that lets the child with id tv_flow_publish be dragged within its padded bounds
 * through ViewDragHelper. onInterceptTouchEvent lets the helper decide whether to take a gesture.
 * onTouchEvent feeds the helper only events inside the button's current bounds. DraggerCallBack
 * captures only that button and clamps its position, and computeScroll keeps redrawing while the
 * helper settles.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.utils.LogUtil;

public class DragLayout extends RelativeLayout {

    private ViewDragHelper.Callback callback;
    private ViewDragHelper mDragger;
    private TextView tvFlowPublish;
    /**
     * Set to the button's left and top on every layout pass.
     */
    private Point initPointPosition = new Point();


    public DragLayout(Context context) {
        super(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        callback = new DraggerCallBack();
        // A sensitivity of 1.0 keeps ViewDragHelper's normal touch slop.
        mDragger = ViewDragHelper.create(this,1.0f,callback);
    }


    @Override
    protected void onFinishInflate() {
        // The lookup waits until inflation has finished, because the children exist only then;
        // onLayout and onTouchEvent depend on this field.
        tvFlowPublish =(TextView)findViewById(R.id.tv_flow_publish);
        super.onFinishInflate();
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves any settle animation forward one step, and invalidate
        // schedules the next frame, which calls computeScroll again until it returns false.
        if (mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read after super.onLayout, so it holds the button's position from this pass.
        initPointPosition.x=tvFlowPublish.getLeft();
        initPointPosition.y=tvFlowPublish.getTop();
    }

    /**
     * 拦截触摸事件，返回true表示拦截，交给自己的OnTouchEvent函数来处理，返回false表示不拦截；
     * 主要功能是用来拦截并交给OnTouchEvent函数处理，所以在此方法中需要调用mDragger的
     * shouldInterceptTouchEvent函数来让它帮助决定是否应该拦截；
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        // On up or cancel, the helper's drag state is reset and the gesture is left to the
        // children.
        if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragger.cancel();
            return false;
        }
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result=false;
        LogUtil.simpleLog("event x y  position left top");
        LogUtil.simpleLog(event.getX());
        LogUtil.simpleLog(event.getY());
        LogUtil.simpleLog(tvFlowPublish.getLeft());
        LogUtil.simpleLog(tvFlowPublish.getTop());

        // Hit test against the button's current bounds. For example, left 100 and width 80 accept
        // x from 100 to 180 inclusive. Returning false for a down event outside these bounds means
        // the rest of that gesture is not delivered here.
        if(event.getX()>=tvFlowPublish.getLeft()&&event.getX()<=tvFlowPublish.getLeft()+(tvFlowPublish.getWidth())&&
                event.getY()>=tvFlowPublish.getTop()&&event.getY()<=tvFlowPublish.getTop()+(tvFlowPublish.getHeight())){

            LogUtil.simpleLog("处理拖拽事件");
            mDragger.processTouchEvent(event);
            result=true;

        }

        return result;
    }



    class DraggerCallBack extends ViewDragHelper.Callback{
        /**
         *  只捕捉发布按钮的拖拽
         * @param child
         * @param pointerId
         * @return
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Other children are never captured, even when a drag starts on them.
            return child==tvFlowPublish;
        }

        /**
         * 控制child在水平方向的移动，限制在边界以内
         * @param child
         * @param left
         * @param dx
         * @return
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int paddingLeft = getPaddingLeft();
            // The right bound keeps paddingRight clear. Example: width 1000, child 200, padding 20
            // gives left positions 20..780.
            int rightBound = getWidth() - child.getWidth() - getPaddingRight();
            return Math.min(Math.max(left, paddingLeft), rightBound);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int paddingTop = getPaddingTop();
            // The bottom bound keeps paddingBottom clear. Example: height 800, child 100, padding
            // 10 gives top positions 10..690.
            int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
            return Math.min(Math.max(top, paddingTop), bottomBound);
        }

        /**
         *  设置垂直方向child的可拖拽范围
         * @param child
         * @return
         */
        @Override
        public int getViewVerticalDragRange(View child) {
            // ViewDragHelper captures a child while intercepting only when its drag range is
            // positive. This range ignores padding, unlike the clamp above.
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // The horizontal counterpart of the vertical range.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        /**
         * 手指释放时调用
         * @param releasedChild
         * @param xvel
         * @param yvel
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }
    }

}
