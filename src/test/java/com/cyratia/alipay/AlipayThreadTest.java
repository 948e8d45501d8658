package com.cyratia.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayThreadTest {

    @Test
    public void paymentEndsUnpaidThroughTheHandler() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        final Message[] got = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got[0] = Message.obtain(msg);
            }
        };
        new AlipayThread(activity, handler, "app_id=1&biz_content=%7B%22total_amount%22%3A%221.00%22%7D").start();
        for (int i = 0; i < 500 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no pay result", got[0]);
        // BasePayActivity reads what=1 with the SDK's map; only "9000" would count as paid
        assertEquals(1, got[0].what);
        @SuppressWarnings("unchecked")
        PayResult payResult = new PayResult((Map<String, String>) got[0].obj);
        assertNotNull(payResult.getResultStatus());
        assertNotEquals("9000", payResult.getResultStatus());
    }
}
