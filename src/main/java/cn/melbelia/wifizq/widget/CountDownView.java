/*
 * A TextView that start disables and counts down from 120 in one-second steps, showing the seconds
 * left. When the count runs out it restores its original text and enables itself again. The text
 * it has when constructed is kept as the text to restore, and one Handler runnable drives every
 * tick.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时Button
 */

public class CountDownView extends TextView {
    private Handler handler;
    private String srcStr;
    private long totalTimes = 120;//计时120秒
    private long residualTime;//剩余时间
    private long during = 1 * 1000;//记时间隔时间
    private Runnable runnablel;

    public CountDownView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        srcStr = getText() + "";
        handler = new Handler();
        runnablel = new Runnable() {
            @Override
            public void run() {
                changeStatus();
            }
        };
    }

    private void changeStatus() {
        // The count drops before the test. Starting at 120, the label shows 119 down to 1, and the
        // 120th tick restores the original text.
        residualTime -= 1;
        if (residualTime == 0) {
            setEnabled(true);
            setText(srcStr);
            return;
        }
        setText(String.format("重新获取(%1$s)", residualTime + "s"));
        handler.postDelayed(runnablel, during);
    }

    public void start() {
        residualTime = totalTimes;
        setText(String.format("重新获取(%1$s)", residualTime + "s"));
        setEnabled(false);
        handler.postDelayed(runnablel, during);
    }

    /**
     * Removes the pending tick and sets the count to 1, so the changeStatus call below reaches 0
     * and restores the view at once.
     */
    public void stop() {
        handler.removeCallbacks(runnablel);
        residualTime = 1;
        changeStatus();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from updating the view after it leaves the window.
        handler.removeCallbacks(runnablel);
        super.onDetachedFromWindow();
    }
}
