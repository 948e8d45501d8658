/*
 * Drives NetDetailActivity under Robolectric against the in-process backend that NetRun starts,
 * with one published listing per test. Each test opens the screen by the listing id and waits for
 * the loaded name, then taps btn_rent. With free seats, the tap leads through a confirm dialog to
 * RentInfoActivity, carrying the broadband expiry as text. With the single seat taken, it shows a
 * toast. With the renter's own active borrow, the button turns into a connect button that starts
 * connecting even with Wi-Fi switched off.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.Button;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
public class NetDetailActivityTest {

    /** The radio's part: with Wi-Fi switched off the saved networks are not known. */
    @Implements(WifiManager.class)
    public static class RadioOff extends ShadowWifiManager {
        @Implementation
        protected List<WifiConfiguration> getConfiguredNetworks() {
            // Returns null from getConfiguredNetworks only while Wi-Fi is disabled, and otherwise
            // falls back to ShadowWifiManager's list.
            return isWifiEnabled() ? super.getConfiguredNetworks() : null;
        }
    }

    private NetRun run;
    private Home.Listing listing;

    @Before
    public void setUp() throws Exception {
        // A fresh NetRun per test starts a backend and signs the renter in, so no listing or share
        // carries over; tearDown stops it.
        run = new NetRun();
        listing = run.listing("ZhangHome", "AABBCC000001");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * The id goes in as a string extra. Polling until tv_name has text means the detail reply has
     * reached the screen, and NetRun.until fails the test after about 1000 rounds.
     */
    private NetDetailActivity open() throws Exception {
        NetDetailActivity activity = Robolectric.buildActivity(NetDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(listing.id))).setup().get();
        final TextView name = activity.findViewById(R.id.tv_name);
        NetRun.until(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void borrowingGoesToThePackagesWithTheExpiryInTheFormTheyCompare() throws Exception {
        NetDetailActivity activity = open();
        Button rent = activity.findViewById(R.id.btn_rent);
        assertEquals(activity.getString(R.string.borrow), rent.getText().toString());

        NetRun.click(rent);
        // Only the dialog's positive button starts the next screen.
        NetRun.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentInfoActivity.class.getName(), next.getComponent().getClassName());
        // The expiry travels as text in the yyyy年MM月dd日 pattern, the same one RentInfoActivityTest
        // sends, so the two must stay alike.
        assertEquals(listing.wbExpireDay.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), next.getStringExtra("kd_end_time"));
    }

    @Test
    @Config(shadows = RadioOff.class)
    public void aFullListingIsNotOfferedAndABorrowInUseConnects() throws Exception {
        // rentUse 1 leaves one rentable seat, which the 24-hour borrow on package type 1 then
        // takes.
        listing.rentUse = 1;
        Home.Share share = run.borrow(listing, 1, 24);
        // Even marked borrowerDeleted, the share still fills the seat, so the tap only shows the
        // limit toast.
        share.borrowerDeleted = true;
        NetDetailActivity full = open();
        NetRun.click(full.findViewById(R.id.btn_rent));
        assertEquals("此WiFi租用设备已达到上限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        share.borrowerDeleted = false;
        // Undeleted and in status 2, the share counts as the renter's running borrow, which turns
        // the button into the connect button.
        share.status = 2;
        NetDetailActivity mine = open();
        Button rent = mine.findViewById(R.id.btn_rent);
        assertEquals("连接此网络", rent.getText().toString());
        // the Wi-Fi radio is off when the user taps connect
        mine.getSystemService(WifiManager.class).setWifiEnabled(false);
        // With RadioOff active, the saved-network list is null at this point, and the button is
        // still expected to switch to the connecting text.
        NetRun.click(rent);
        assertEquals("连接中...", rent.getText().toString());
    }
}
