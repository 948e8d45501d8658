/*
 * Tests the device MAC screen. The first test adds a device through the footer's dialog, checking
 * the empty-field toast and how the address is stored and shown, then deletes it after a confirm
 * dialog. The second test seeds a device, clears the session, and drags the refresh layout down
 * with hand-made touch events. A failed reload must end the refresh and keep the existing rows.
 */
package cn.melbelia.wifizq.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MacAddressActivityTest extends AppTestBase {

    @Test
    public void addsListsAndDeletesADevice() throws Exception {
        Store.User u = signedIn("13800000031");
        // The list from macsOf is kept and checked after the screen acts, so it must be the same
        // list the screen's requests change.
        List<Accounts.Mac> macs = b.accounts.macsOf(u);
        MacAddressActivity a = Robolectric.buildActivity(MacAddressActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() != android.view.View.VISIBLE);
        assertEquals(1, list.getCount()); // the footer only

        list.findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_mac_name)).setText("我的手机");
        // Only the name is filled, so this confirm must be refused with a toast.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入完整数据", ShadowToast.getTextOfLatestToast());
        EditText mac = dialog.findViewById(R.id.et_mac_addr);
        mac.setText("a0b1c2d3e4f5");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getCount() == 2);
        // The lowercase "a0b1c2d3e4f5" is stored as A0B1C2D3E4F5 and shown as A0:B1:C2:D3:E4:F5.
        // The shown text is upper-cased here so its letter case does not matter.
        assertEquals("A0B1C2D3E4F5", macs.get(0).macAddr);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("我的手机", ((TextView) row.findViewById(R.id.tv_mac_name)).getText().toString());
        assertEquals("A0:B1:C2:D3:E4:F5", ((TextView) row.findViewById(R.id.tv_mac_addr)).getText().toString().toUpperCase());

        row.findViewById(R.id.iv_dele).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getCount() == 1);
        // Deleting the one device leaves both the screen list at its footer row and the stored
        // list empty.
        assertTrue(macs.isEmpty());
    }

    @Test
    public void aFailedPullDownKeepsTheRowsAndEndsTheRefresh() throws Exception {
        Store.User u = signedIn("13800000032");
        Accounts.Mac mac = new Accounts.Mac();
        mac.macName = "手机";
        mac.macAddr = "A0B1C2D3E4F5";
        b.accounts.macsOf(u).add(mac);
        MacAddressActivity a = Robolectric.buildActivity(MacAddressActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 2);
        // With session_id deleted the next load fails with the 用户未登录 toast.
        Hawk.delete("session_id");
        RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // The gesture goes down at y=20, makes ten moves of 30 px at 16 ms steps, and comes up at
        // y=320. That 300 px pull is what starts the refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 20 + 30 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 320, 0));
        // The refresh must be running before the request fails, and the failure must end it
        // without clearing the two rows.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refresh.isRefreshing());
        assertEquals(2, list.getCount());
    }
}
