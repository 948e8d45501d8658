/*
 * In-page message bar. The constructor builds one styled TextView. show attaches it centred to the
 * given container if it is not already attached and schedules its removal, and hide cancels any
 * pending removal and detaches the view. Repeated show calls reuse the same view and restart the
 * timer.
 */
package cn.melbelia.wifizq.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 页面内的提示条，显示在传入的容器里，到时自动移除
 */
public class CustomToast {
    private ViewGroup parent;
    private TextView textView;
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public CustomToast(Context context, ViewGroup parent) {
        this.parent = parent;
        textView = new TextView(context);
        textView.setBackgroundColor(Color.parseColor("#CC333333"));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels using the display density, e.g. 24 px at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
    }

    /**
     * 显示提示, ms毫秒后移除
     */
    public void show(String msg, int ms) {
        textView.setText(msg);
        if (textView.getParent() == null) {
            // The CENTER gravity in these params takes effect when the container is a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            parent.addView(textView, params);
        }
        // Cancelling first means each show restarts the timer, so an earlier call cannot remove a
        // newer message early.
        textView.removeCallbacks(hideRunnable);
        textView.postDelayed(hideRunnable, ms);
    }

    public void hide() {
        textView.removeCallbacks(hideRunnable);
        // The view is removed only while attached, so calling hide twice does nothing the second
        // time.
        if (textView.getParent() != null) {
            parent.removeView(textView);
        }
    }
}
