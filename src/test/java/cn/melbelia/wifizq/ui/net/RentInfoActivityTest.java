/*
 * Tests RentInfoActivity, where a package and duration are chosen, against NetRun's backend with
 * one listing. choose opens it with the extras NetDetailActivity sends and waits for the packages
 * to load. It then selects package one, sets the duration in the picker dialog and taps btn_next.
 * With the expiry a year out, this leads through a confirm dialog to RentPayInfoActivity with the
 * package id, the price times the months, and the duration text. With the expiry two months out, a
 * three-month rent is refused by toast and no confirm dialog appears.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.PickerView;

import com.library.utils.DeviceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
public class RentInfoActivityTest {
    private NetRun run;
    private Home.Listing listing;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        listing = run.listing("ZhangHome", "AABBCC000001");
        // the device's Wi-Fi MAC (the test host has no wlan0)
        System.setProperty(DeviceUtil.MAC_PROPERTY, "0a:1b:2c:3d:4e:5f");
    }

    @After
    public void tearDown() {
        System.clearProperty(DeviceUtil.MAC_PROPERTY);
        run.stop();
    }

    /** Opens the packages as the detail screen does, picks package one and the given duration. */
    private RentInfoActivity choose(int months) throws Exception {
        Intent intent = new Intent().putExtra("id", String.valueOf(listing.id)).putExtra("net_name", listing.netwSsid)
                .putExtra("kd_end_time", listing.wbExpireDay.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        RentInfoActivity activity = Robolectric.buildActivity(RentInfoActivity.class, intent).setup().get();
        final TextView tc1 = activity.findViewById(R.id.tv_tc1);
        // Waiting for the package title means the package reply has arrived before the tap.
        NetRun.until(() -> "套餐一".equals(tc1.getText().toString()));
        NetRun.click(tc1);
        NetRun.click(activity.findViewById(R.id.ll_tc1_time));
        NetRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((PickerView) picker.findViewById(R.id.picker)).setValue(months - 1);
        NetRun.click(picker.findViewById(R.id.tv_confirm));
        // Waits until the chosen duration shows, for example 3月, before tapping next.
        NetRun.until(() -> (months + "月").equals(activity.<TextView>findViewById(R.id.tv_tc1_time).getText().toString()));
        NetRun.click(activity.findViewById(R.id.btn_next));
        return activity;
    }

    @Test
    public void aPackageAndDurationLeadToPaymentAtItsPrice() throws Exception {
        RentInfoActivity activity = choose(3);
        NetRun.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentPayInfoActivity.class.getName(), next.getComponent().getClassName());
        Home.Package first = run.b.home.packages.get(0);
        assertEquals(String.valueOf(first.id), next.getStringExtra("tcId"));
        // At price p for 3 months, money is 3p as a float.
        assertEquals((float) first.price * 3, next.getFloatExtra("money", 0), 0.001);
        assertEquals("3月", next.getStringExtra("time_length"));
    }

    @Test
    public void aRentEndingAfterTheBroadbandExpiryIsRefused() throws Exception {
        // The expiry is changed on the published listing. At two months out, a three-month rent
        // would end after it.
        listing.wbExpireDay = LocalDate.now().plusMonths(2);
        // Clears any alert dialog recorded earlier, so the final null check reflects only this
        // screen.
        ShadowAlertDialog.reset();
        choose(3);
        assertEquals("租用日期超出了宽带到期时间", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
