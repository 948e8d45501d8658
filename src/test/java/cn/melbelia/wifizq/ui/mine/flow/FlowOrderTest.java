/*
 * Exercises the flow-order screens against one order prepared before each test, in which the user
 * pays 9.9 from a wallet of 20 for 100M from a seller. Tests cover the buyer and seller tabs of
 * the order list and the buyer's remind and cancel actions. They also cover the seller uploading a
 * proof image, which the buyer then sees before confirming receipt. detail opens
 * FlowOrderDetailActivity for either side and waits for loading to end, confirmDialog presses the
 * newest AlertDialog's positive button, and shown checks plain visibility. The session_id stored
 * in Hawk decides who is signed in, so the upload test switches it from seller to buyer.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import backend.Mine;
import backend.Store;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.MineScreenTest;

import com.library.activity.BigImageShowActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlowOrderTest extends MineScreenTest {
    /**
     * Set in buy, so each test starts from a new seller and a new paid order.
     */
    private Store.User seller;
    private Mine.FlowOrder order;

    /** The user bought 100M for 9.9 from the seller with the wallet (as the find area's buy flow does). */
    @Before
    public void buy() {
        seller = b.store.addUser("13900139000", "123456");
        b.store.book(user, "INCOME", "WiFi出租收入", 20);
        order = b.mine.createFlowOrder(user, seller, 1, 1, "[]", "13700137000", "1", "1", "34", 100, 9.9, 0);
        b.store.book(user, "PAY", "流量交易", -9.9);
        b.mine.flowOrderPaid(order);
    }

    /**
     * isBuyer selects which side of the order the detail screen shows, and the order id travels as
     * a String extra.
     */
    private FlowOrderDetailActivity detail(boolean isBuyer) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowOrderDetailActivity.class)
                .putExtra("orderId", order.id + "").putExtra("isBuyer", isBuyer);
        FlowOrderDetailActivity a = Robolectric.buildActivity(FlowOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() == View.GONE);
        return a;
    }

    /**
     * Casts the latest dialog to the support AlertDialog, so a ClassCastException here means some
     * other dialog was shown last.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ordersListOnTheBuyerAndSellerTabs() throws Exception {
        // A second order of 50 is added with a last argument of 2. The buyer tab still lists one
        // row, so that order is not listed there.
        b.mine.createFlowOrder(user, seller, 1, 1, "[]", "13700137000", "1", "1", "4", 50, 5, 2);
        FlowTransactionOrderActivity a = Robolectric.buildActivity(FlowTransactionOrderActivity.class).setup().get();
        FlowTransactionOrderFragment buyer = a.fragments.get(0);
        FlowTransactionOrderFragment sale = a.fragments.get(1);
        // The null checks cover fragments whose views are not created yet. The buyer tab must end
        // with its tip hidden, and the seller tab, which has no rows, with its tip still visible.
        waitFor(() -> buyer.tipLayout != null && buyer.tipLayout.getVisibility() == View.GONE
                && sale.tipLayout != null && sale.tipLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, buyer.adapter.getCount());
        assertEquals(seller.nickname, buyer.adapter.getItem(0).getNickName());
        assertEquals(0, sale.adapter.getCount());

        // A null view is enough for the list's item listener. It must open the detail with this
        // order's id and isBuyer true.
        buyer.listView.performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(order.id + "", open.getStringExtra("orderId"));
        assertTrue(open.getBooleanExtra("isBuyer", false));
    }

    @Test
    public void buyerRemindsOnceAndMayCancelOnlyAfterAnHour() throws Exception {
        FlowOrderDetailActivity a = detail(true);
        assertEquals("未完成", text(a, R.id.tv_order_status));
        assertEquals("中国移动", text(a, R.id.tv_operator));
        assertEquals("3G/4G", text(a, R.id.tv_support_net));
        // One remind is allowed: the button turns to 已提醒 and is disabled, and the seller's unread
        // count reaches 2.
        click(a, R.id.btn_transaction_remind);
        waitFor(() -> "已提醒".equals(text(a, R.id.btn_transaction_remind)));
        assertFalse(a.findViewById(R.id.btn_transaction_remind).isEnabled());
        assertEquals(2, b.store.unread(seller.id));

        // The first cancel is refused because the order is under an hour old. Advancing b.store by
        // 3600000 ms, exactly one hour, lets the second go through.
        click(a, R.id.btn_cancel_order);
        confirmDialog();
        waitFor(() -> "下单未超过一小时,不能取消订单".equals(ShadowToast.getTextOfLatestToast()));
        b.store.advance(3600_000L);
        click(a, R.id.btn_cancel_order);
        confirmDialog();
        waitFor(() -> "已取消".equals(text(a, R.id.tv_order_status)));
        // After the cancel the wallet is back to 20 (20 - 9.9 + 9.9 refund), and the newest ledger
        // entry is the refund.
        assertTrue(shown(a, R.id.ll_un_received_reund_money));
        assertEquals(20.0, user.balance, 1e-9);
        assertEquals("流量交易退款", b.store.ledger.get(b.store.ledger.size() - 1).content);
    }

    @Test
    public void sellerUploadsTheProofAndBuyerConfirmsReceipt() throws Exception {
        // Storing the seller's session makes the detail screen act for the seller, who sees the
        // upload entry but no receipt row yet.
        Hawk.put("session_id", b.store.login(seller));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        FlowOrderDetailActivity s = detail(false);
        assertTrue(shown(s, R.id.tv_upload));
        assertFalse(shown(s, R.id.ll_un_received_money));
        // camera denied, storage granted: the camera does not open
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        click(s, R.id.tv_upload);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(s).getNextStartedActivity().getAction());
        s.onRequestPermissionsResult(50000, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(s).getNextStartedActivity());
        // Once the camera is granted, item 1 is chosen and the temp file's URI is returned as its
        // result. The upload has finished when the proof row becomes visible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(s, R.id.tv_upload);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(s).getNextStartedActivity();
        File proof = File.createTempFile("proof", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(proof.toPath(), bytes);
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        waitFor(() -> shown(s, R.id.tv_look_translate_success_bottom));
        assertTrue(shown(s, R.id.ll_un_received_money));
        // The proof opens full screen. Reading its URL back and comparing the bytes shows the
        // uploaded file is served unchanged.
        click(s, R.id.tv_look_translate_success_bottom);
        Intent big = shadowOf(s).getNextStartedActivity();
        assertEquals(BigImageShowActivity.class.getName(), big.getComponent().getClassName());
        try (InputStream in = new URL(big.getStringExtra("url")).openStream()) {
            assertTrue(Arrays.equals(bytes, in.readAllBytes()));
        }

        // Back as the buyer, confirming receipt finishes the screen and sets state 4. It also pays
        // the 9.9 to the seller, whose balance must be exactly 9.9 with the income as the last
        // ledger entry.
        Hawk.put("session_id", b.store.login(user));
        FlowOrderDetailActivity buyer = detail(true);
        assertTrue(shown(buyer, R.id.tv_sale_already_translate));
        click(buyer, R.id.btn_confirm);
        confirmDialog();
        waitFor(buyer::isFinishing);
        assertEquals(4, order.state);
        assertEquals(9.9, seller.balance, 1e-9);
        assertEquals("流量交易收入", b.store.ledger.get(b.store.ledger.size() - 1).content);
    }
}
