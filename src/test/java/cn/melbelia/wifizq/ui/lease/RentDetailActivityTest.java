/*
 * Tests the detail screen of one listing: how its fields are shown, the update button leading into
 * RentSetActivity as an edit, closing while the load fails offline, deleting with a result for the
 * caller, and the server refusing a delete once a renter has appeared. open passes the listing id
 * with hasDeleBtn set and waits until the loading tip hides.
 */
package cn.melbelia.wifizq.ui.lease;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentDetailActivityTest extends LeaseTestBase {

    private RentDetailActivity open(Home.Listing l) throws Exception {
        // hasDeleBtn is set because deleteFromTheDetail taps btn_delete; the offline test's intent
        // leaves it out.
        Intent intent = new Intent(app, RentDetailActivity.class).putExtra("id", l.id).putExtra("hasDeleBtn", true);
        final RentDetailActivity a = Robolectric.buildActivity(RentDetailActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void seeOneListing() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        renter(l, "13900000002");
        RentDetailActivity a = open(l);
        assertEquals("中国电信", text(a, R.id.tv_operator));
        assertEquals("HomeNet", text(a, R.id.tv_net_name));
        assertEquals("A4:56:02:3C:7E:10", text(a, R.id.tv_mac_addr));
        assertEquals("pw123456", text(a, R.id.tv_net_pwd));
        // The own-device count comes from the selfUse of 2 that listing() sets.
        assertEquals("2台", text(a, R.id.tv_my_self_device));
        // One renter out of the limit of 3.
        assertEquals("1/3台", text(a, R.id.tv_rent_device));
        // The expiry is shown in LocalDate's ISO form.
        assertEquals(l.wbExpireDay.toString(), text(a, R.id.tv_time_out));
    }

    @Test
    public void changeTheSettingsOfAListing() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        RentDetailActivity a = open(l);
        a.findViewById(R.id.btn_update).performClick();
        // Update asks for confirmation first. Confirming starts the edit screen and finishes this
        // one.
        confirm();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertTrue(a.isFinishing());
        // offline: the page giving today's date cannot be reached
        System.setProperty("wifizq.timeUrl", "http://127.0.0.1:1/");
        // The edit screen is built from the very intent the detail screen started, so it gets the
        // same extras.
        RentSetActivity set = Robolectric.buildActivity(RentSetActivity.class, edit).setup().get();
        // the saved place, no new fix
        assertEquals("广东省广州市天河区示例路1号", text(set, R.id.tv_location));
        set.findViewById(R.id.btn_next).performClick();
        idle();
        // The publish button reads as a save, which shows the form is editing an existing listing.
        assertEquals("保存", text(set, R.id.btn_publish));
        assertEquals("10M", text(set, R.id.tv_net_rate));
        set.findViewById(R.id.ll_net_rate).performClick();
        // Rate item 7, which the save stores as "100M".
        choose(7);
        ((TextView) set.findViewById(R.id.et_rent_device_num)).setText("10");
        ((android.widget.CheckBox) set.findViewById(R.id.cb_rule)).setChecked(true);
        set.findViewById(R.id.btn_publish).performClick();
        // Saving is asynchronous, so the test waits for the screen to finish.
        waitFor(set::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100M", l.wbRate);
        assertEquals(10, l.rentUse);
        // Still a single listing, so the edit updated the listing instead of adding one.
        assertEquals(1, b.home.listings.size());
    }

    @Test
    public void leaveWhileTheDetailLoadsOffline() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        // The backend is stopped before the screen starts loading.
        b.stop();
        Intent intent = new Intent(app, RentDetailActivity.class).putExtra("id", l.id);
        // The whole lifecycle runs straight through to destroy, so the load's failure can only
        // arrive after the screen is gone. The test passes if settling it throws nothing.
        Robolectric.buildActivity(RentDetailActivity.class, intent).create().start().resume().pause().stop().destroy();
        // the failure comes back to the closed screen
        settle();
    }

    @Test
    public void deleteFromTheDetail() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        RentDetailActivity a = open(l);
        a.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK tells the screen that opened the detail that the listing is gone.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(l.deleted);
    }

    @Test
    public void theServerRefusesToDeleteARentedListing() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        RentDetailActivity a = open(l);
        // a renter comes while the screen is open
        renter(l, "13900000002");
        // The screen loaded before the renter existed, so del is called directly and the refusal
        // has to come from the server.
        a.del(l.id);
        waitFor(() -> "还有人分享".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(l.deleted);
    }
}
