/*
 * Covers a buyer's appeal on a paid flow order, from submission to outcome. The test seeds a
 * seller, an order and its payment, then fills AppealActivity's form. It checks the reason and
 * contact-number toasts before a valid submit records the appeal on the order.
 * FeedBackResultActivity is opened before and after b.mine.resolveAppeal to show the pending and
 * the decided text. The result helper waits until each screen's loading tip is gone before
 * returning it.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Mine;
import backend.Store;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.MineScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppealTest extends MineScreenTest {

    /**
     * The order id is sent as a String (id + ""), as for AppealActivity below, and isBuyer asks
     * for the buyer's view of the result.
     */
    private FeedBackResultActivity result(Mine.FlowOrder order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackResultActivity.class)
                .putExtra("orderId", order.id + "").putExtra("isBuyer", true);
        FeedBackResultActivity r = Robolectric.buildActivity(FeedBackResultActivity.class, intent).setup().get();
        waitFor(() -> r.findViewById(R.id.tipLayout).getVisibility() == View.GONE);
        return r;
    }

    @Test
    public void buyerAppealsAndSeesTheResultOnceDecided() throws Exception {
        Store.User seller = b.store.addUser("13900139000", "123456");
        // The INCOME and PAY entries of 9.9 and -9.9 cancel out, so the 9.9 balance asserted at
        // the end can only come from the refund.
        b.store.book(user, "INCOME", "WiFi出租收入", 9.9);
        Mine.FlowOrder order = b.mine.createFlowOrder(user, seller, 1, 1, "[]", "13700137000", "2", "2", "4", 100, 9.9, 0);
        b.store.book(user, "PAY", "流量交易", -9.9);
        b.mine.flowOrderPaid(order);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class)
                .putExtra("orderId", order.id + "").putExtra("transactionNum", order.phone).putExtra("isBuyer", true);
        AppealActivity a = Robolectric.buildActivity(AppealActivity.class, intent).setup().get();
        assertEquals("我是买家", text(a, R.id.rb_saler));
        assertEquals("13700137000", text(a, R.id.tv_transaction_num));
        click(a, R.id.btn_submit);
        assertEquals("请输入申诉原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_appeal_reason)).setText(" 没有收到流量 ");
        ((EditText) a.findViewById(R.id.et_contract_num)).setText("1380013");
        // With a reason but a 7-digit contact number this submit stops at the phone check. The
        // spaces around the reason are gone in applyContent later, so the reason is trimmed before
        // it is stored.
        click(a, R.id.btn_submit);
        assertEquals("请输入正确的联系号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_contract_num)).setText("13800138000");
        click(a, R.id.btn_submit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, order.applyType);
        assertEquals("没有收到流量", order.applyContent);
        // Confirming the success dialog is what finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(a.isFinishing());

        FeedBackResultActivity pending = result(order);
        assertEquals("申诉中", text(pending, R.id.tv_appeal_status));
        assertEquals("客服正在帮您处理，请耐心等待。", text(pending, R.id.tv_feed_back_result));

        // Deciding with 2 makes the buyer the winner: the screen shows 买家胜 and the given text,
        // applyState becomes 3, and the 9.9 is back in the buyer's wallet.
        b.mine.resolveAppeal(order, 2, "卖家未充值，已退款");
        FeedBackResultActivity decided = result(order);
        assertEquals("买家胜", text(decided, R.id.tv_appeal_status));
        assertEquals("卖家未充值，已退款", text(decided, R.id.tv_feed_back_result));
        assertEquals(3, order.applyState);
        assertEquals(9.9, user.balance, 1e-9);
    }
}
