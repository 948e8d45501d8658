/*
 * Opens the device-monitoring screen on the Wi-Fi that LeaseTestBase sets up and waits for its
 * scan to list two devices, the router and this phone. It then renames the router through the edit
 * dialog. It checks the new name both in the list and in the names Hawk keeps under "markMap",
 * keyed by the router's uppercase BSSID.
 */
package cn.melbelia.wifizq.ui.lease;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MonitoringActivityTest extends LeaseTestBase {

    /**
     * A RecyclerView only creates its row views once measured and laid out, so it is laid out 480
     * by 2000 before a row is read. The position is a child index, which equals the adapter
     * position only while every row fits on screen.
     */
    private static String name(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void seeTheDevicesOnMyNetworkAndNameOne() throws Exception {
        ActivityController<MonitoringActivity> c = Robolectric.buildActivity(MonitoringActivity.class).setup();
        MonitoringActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rv_device_list);
        // the router (the gateway, 127.0.0.1 here) comes first, then this phone
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The loading spinner is hidden once the scan has finished.
        assertEquals(View.GONE, a.findViewById(R.id.pb_loading).getVisibility());
        assertEquals("在线人数: 2人", ((TextView) a.findViewById(R.id.tv_online_count)).getText().toString());
        assertEquals("路由器", name(list, 0));
        assertEquals("本机", name(list, 1));

        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(" 客厅路由 ");
        dialog.findViewById(R.id.btn_complete).performClick();
        idle();
        assertEquals("客厅路由", name(list, 0));
        Map<String, String> marks = Hawk.get("markMap");
        // The key is the uppercase form of the lowercase BSSID the shadow reports.
        assertEquals("客厅路由", marks.get("A4:56:02:3C:7E:10"));
        c.pause().stop().destroy();
    }
}
