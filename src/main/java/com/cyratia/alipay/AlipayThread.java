/*
 * Runs a blocking Alipay payV2 call off the calling thread and posts the raw result map back
 * through the given Handler. Start it with start(), not run().
 */
package com.cyratia.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付线程：支付调用不能在主线程，结果以 what=1、obj=结果Map 发给handler
 */
public class AlipayThread extends Thread {
    public static final int SDK_PAY_FLAG = 1;

    private Activity activity;
    private Handler handler;
    private String orderStr;

    public AlipayThread(Activity activity, Handler handler, String orderStr) {
        this.activity = activity;
        this.handler = handler;
        this.orderStr = orderStr;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // true asks the SDK to show its own loading UI. The call returns only when the payment
        // flow ends.
        Map<String, String> result = alipay.payV2(orderStr, true);

        // The message is handled on the Handler's looper thread, so UI work belongs in the
        // handler.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
