package cn.melbelia.wifizq.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Find;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dialog.HintDialog;

import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FindDeviceTest extends FindTestBase {

    /** Picks a brand in the screen's own dialog, fills the MAC, agrees and submits. */
    private WriteMacAddrActivity report(Intent intent, int brand, String mac) {
        WriteMacAddrActivity a = Robolectric.buildActivity(WriteMacAddrActivity.class, intent).setup().get();
        a.findViewById(R.id.cv_device_brand).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, brand, brand);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // ButterKnife lets the next click through once the main looper ran
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.et_mac_addr)).setText(mac);
        ((CheckBox) a.findViewById(R.id.cb_rule)).setChecked(true);
        a.findViewById(R.id.btn_commit).performClick();
        return a;
    }

    @Test
    public void anUnregisteredDeviceOffersToShareAndASecondReportIsRefused() throws Exception {
        WriteMacAddrActivity unknown = report(null, 2, "112233445566");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textshow);
        assertEquals("112233445566未在平台注册，请先注册再进行找回设备的操作", content.getText().toString());
        assertTrue(b.find.searches.isEmpty());

        b.find.registerDevice("112233445566");
        final WriteMacAddrActivity first = report(null, 2, "112233445566");
        waitFor(first::isFinishing);
        final WriteMacAddrActivity second = report(null, 2, "112233445566");
        waitFor(() -> "已经提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(1, b.find.searches.size());
    }

}
