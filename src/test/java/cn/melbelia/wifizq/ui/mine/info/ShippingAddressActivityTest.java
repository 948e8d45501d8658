/*
 * Tests the shipping address form and its region picker. pick finds a row by name in the picker
 * dialog's list, clicks it, and advances the main looper so the picker's delayed move to the next
 * level runs. The tests pick a full region and save, then reopen and save with only the contact
 * changed. They also end a pick at a city with no districts and walk through each validation toast
 * with nothing saved.
 */
package cn.melbelia.wifizq.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShippingAddressActivityTest extends AppTestBase {

    /** Taps the row with this name in the region picker and lets its 200 ms step run. */
    private static void pick(Dialog dialog, String name) {
        // Rows are built from the adapter, not from laid-out children, so rows off screen are
        // searched too.
        ListView list = dialog.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tvAreaName)).getText().toString())) {
                list.performItemClick(row, i, i);
                // 300 ms covers the 200 ms step with room to spare, so the next level is loaded
                // before the next pick.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return;
            }
        }
        // Failing with the name makes a missing region show at once, instead of a later mismatch.
        throw new AssertionError("no " + name + " in the picker");
    }

    @Test
    public void picksTheRegionFromAreaXmlAndSaves() throws Exception {
        Store.User u = signedIn("13800000041");
        ShippingAddressActivity a = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() != android.view.View.VISIBLE);
        click(a, R.id.ll_recieved_addr);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, "广东省");
        pick(dialog, "广州市");
        pick(dialog, "天河区");
        assertEquals("广东省广州市天河区", text(a, R.id.tv_recieved_addr));

        type(a, R.id.et_recieved_persion, "张三");
        type(a, R.id.et_phone, "13912345678");
        type(a, R.id.et_detail_addr, "体育西路1号");
        click(a, R.id.btn_confirm);
        waitFor(a::isFinishing);
        // Joining the six fields with | compares them all in one assert and shows which one
        // differs.
        Accounts.Address saved = b.accounts.addresses.get(u.id);
        assertEquals("广东省|广州市|天河区|体育西路1号|13912345678|张三", saved.province + "|" + saved.city + "|"
                + saved.county + "|" + saved.street + "|" + saved.contactPhone + "|" + saved.contactName);

        // editing it again without picking the region keeps the region
        ShippingAddressActivity again = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        // The reopened screen must load the saved region. Saving after changing only the contact
        // name must keep province, city and county.
        waitFor(() -> "广东省广州市天河区".equals(text(again, R.id.tv_recieved_addr)));
        type(again, R.id.et_recieved_persion, "李四");
        click(again, R.id.btn_confirm);
        waitFor(again::isFinishing);
        assertEquals("李四|广东省广州市天河区", saved.contactName + "|" + saved.province + saved.city + saved.county);
    }

    @Test
    public void aCityWithoutDistrictsEndsThePick() throws Exception {
        signedIn("13800000042");
        ShippingAddressActivity a = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        click(a, R.id.ll_recieved_addr);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, "广东省");
        // The city has no districts, so the label ends after two levels without a third pick.
        pick(dialog, "东莞市");
        assertEquals("广东省东莞市", text(a, R.id.tv_recieved_addr));
    }

    @Test
    public void checksEachFieldInTurn() throws Exception {
        Store.User u = signedIn("13800000043");
        ShippingAddressActivity a = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() != android.view.View.VISIBLE);
        // Each submit fixes one more field, so the toasts show the order of checks: contact, then
        // phone (139 is too short), then region, then detail address.
        click(a, R.id.btn_confirm);
        assertEquals("请输入收货人，最多20个字符", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_recieved_persion, "张三");
        type(a, R.id.et_phone, "139");
        click(a, R.id.btn_confirm);
        assertEquals("请输入手机号，不超过11位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13912345678");
        click(a, R.id.btn_confirm);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_recieved_addr)).setText("北京北京市东城区");
        click(a, R.id.btn_confirm);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // None of the refused submits may have created an address for the user.
        assertNull(b.accounts.addresses.get(u.id));
    }
}
