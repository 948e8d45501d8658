/*
 * Walks the purchase path from RentPayInfoActivity to PayActivity and, for a wallet payment, on to
 * PaySuccessActivity, against NetRun's backend with one listing. payScreen builds the confirm
 * screen with the extras the package screen sends, ticks the rule checkbox, and opens PayActivity
 * from the intent the confirm screen starts. One test funds the wallet with 100 and checks the
 * balance, the new share and the order code shown. The other funds it with 1, expects the wallet
 * to be refused, and expects the rl_alipay choice to end on PayFailureActivity with nothing
 * booked.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private NetRun run;
    private Home.Listing listing;
    private Home.Package month;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        listing = run.listing("ZhangHome", "AABBCC000001");
        // The first package serves as the month package; the money extra is its price times the
        // month count.
        month = run.b.home.packages.get(0);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The confirm screen as the package screen opens it, rule accepted, then the pay screen it opens. */
    private PayActivity payScreen(int months) throws Exception {
        // money is a float and time_length is text such as 2月. At price p for 2 months, money is
        // 2p.
        Intent intent = new Intent().putExtra("package", "套餐一").putExtra("net_name", listing.netwSsid)
                .putExtra("money", (float) (month.price * months)).putExtra("time_length", months + "月")
                .putExtra("local_mac", "0A:1B:2C:3D:4E:5F").putExtra("wifiId", String.valueOf(listing.id))
                .putExtra("tcId", String.valueOf(month.id));
        RentPayInfoActivity confirm = Robolectric.buildActivity(RentPayInfoActivity.class, intent).setup().get();
        ((CheckBox) confirm.findViewById(R.id.cb_rule)).setChecked(true);
        NetRun.click(confirm.findViewById(R.id.btn_pay));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        return Robolectric.buildActivity(PayActivity.class, pay).setup().get();
    }

    @Test
    public void aWalletPaymentCreatesTheBorrowAndShowsTheOrder() throws Exception {
        // book with RECHARGE credits the renter's wallet with 100 before paying.
        run.b.store.book(run.renter, "RECHARGE", "充值", 100);
        final PayActivity pay = payScreen(2);
        NetRun.click(pay.findViewById(R.id.btn_pay));
        // The wait ends when the pay screen either starts another screen or finishes, whichever
        // the payment reply leads to.
        NetRun.until(() -> shadowOf(pay).getNextStartedActivity() != null || pay.isFinishing());
        // With price p, 100 − 2p remains; the 0.001 delta absorbs float rounding.
        assertEquals(100 - month.price * 2, run.renter.balance, 0.001);
        Home.Share share = run.b.home.shares.get(0);
        assertEquals(listing.id, share.wifiId);
        // The colon-separated local_mac extra is stored without colons.
        assertEquals("0A1B2C3D4E5F", share.mac);
        Home.Order order = run.b.home.orders.get(0);

        // PaySuccessActivity is built by hand from the order's number and amount, then polled
        // until tv_present_code loads; it must equal the order's uCode.
        Intent done = new Intent().putExtra("orderId", order.orderNo).putExtra("money", (float) order.amount);
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        final TextView code = success.findViewById(R.id.tv_present_code);
        NetRun.until(() -> code.getText().length() > 0);
        assertEquals(order.uCode, code.getText().toString());
        assertEquals("订单编号" + order.orderNo, success.<TextView>findViewById(R.id.tv_order_no).getText().toString());
    }

    @Test
    public void aWalletShortOfThePriceIsRefusedAndAlipayEndsUnpaid() throws Exception {
        // A balance of 1 is expected to fall short of the three-month price, so the wallet payment
        // is refused.
        run.b.store.book(run.renter, "RECHARGE", "充值", 1);
        final PayActivity pay = payScreen(3);
        NetRun.click(pay.findViewById(R.id.btn_pay));
        NetRun.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(run.b.home.shares.isEmpty());

        // Tapping rl_alipay switches the method before the second btn_pay tap.
        NetRun.click(pay.findViewById(R.id.rl_alipay));
        NetRun.click(pay.findViewById(R.id.btn_pay));
        NetRun.until(() -> {
            // peekNextStartedActivity leaves the intent queued, so repeated polls keep seeing it.
            Intent next = shadowOf(pay).peekNextStartedActivity();
            return next != null && PayFailureActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(run.b.home.shares.isEmpty());
        // The balance is still 1 and no share exists: neither attempt charged the wallet or booked
        // a borrow.
        assertEquals(1, run.renter.balance, 0.001);
    }
}
