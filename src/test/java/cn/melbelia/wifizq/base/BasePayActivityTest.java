/*
 * Drives BasePayActivity's payment answers through a bare subclass that only records which result
 * callback fired: first an Alipay request expected to end unpaid, then UnionPay results handed to
 * onActivityResult.
 */
package cn.melbelia.wifizq.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import cn.melbelia.wifizq.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePayActivityTest {

    /** A pay screen with no layout that records which callback fired. */
    public static class PayProbe extends BasePayActivity {
        /**
         * Null until onPaySuccess or onPayFailure sets it; the test resets it to null so that "no
         * callback" can be told apart.
         */
        String outcome;

        @Override
        protected void onGetBundle(Bundle bundle) {
        }

        @Override
        protected int getViewId() {
            return 0;
        }

        @Override
        protected void init() {
        }

        @Override
        protected void onPaySuccess() {
            outcome = "paid";
        }

        @Override
        protected void onPayFailure() {
            outcome = "unpaid";
        }
    }

    @Test
    public void alipayEndsUnpaidAndUnionPayFailMapsToFailure() throws Exception {
        PayProbe activity = Robolectric.buildActivity(PayProbe.class).setup().get();
        activity.alipay("app_id=1&biz_content=%7B%22total_amount%22%3A%221.00%22%7D");
        // The Alipay answer arrives asynchronously, so the test polls until a callback has set
        // outcome.
        AppTestBase.waitFor(() -> activity.outcome != null);
        assertEquals("unpaid", activity.outcome);

        // UnionPay answers through onActivityResult: "cancel" fires nothing, "fail" the failure
        activity.outcome = null;
        // Request code 10 with the result in the "pay_result" extra and result code 0.
        activity.onActivityResult(10, 0, new Intent().putExtra("pay_result", "cancel"));
        assertEquals(null, activity.outcome);
        activity.onActivityResult(10, 0, new Intent().putExtra("pay_result", "fail"));
        assertEquals("unpaid", activity.outcome);
    }
}
