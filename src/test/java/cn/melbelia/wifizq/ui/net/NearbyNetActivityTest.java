/*
 * Tests the nearby Wi-Fi screen with two fake scan results. ZhangHome's BSSID matches a seeded
 * listing, and tapping it starts NetDetailActivity with the listing id. Cafe is unknown, so
 * tapping it asks for a password and shares the network as a free Wi-Fi. Its status icon then
 * spins once and is hidden again.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
public class NearbyNetActivityTest {
    private NetRun run;
    private Home.Listing listing;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        // The listing MAC is uppercase with colons, while the scan BSSID is lowercase, yet the row
        // still opens this listing.
        listing = run.listing("ZhangHome", "AA:BB:CC:00:00:01");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("ZhangHome", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]"),
                scan("Cafe", "aa:bb:cc:00:00:02", "[WPA2-PSK-CCMP][ESS]")));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static ScanResult scan(String ssid, String bssid, String capabilities) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.capabilities = capabilities;
        r.level = -55;
        return r;
    }

    /**
     * Reads the name of the i-th laid-out child, so it is called only after the list has children.
     */
    private TextView row(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.tv_name);
    }

    @Test
    public void aListingNearbyOpensItsDetailAndAnUnknownNetworkIsSharedWithItsPassword() throws Exception {
        NearbyNetActivity activity = Robolectric.buildActivity(NearbyNetActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_wifi);
        NetRun.until(() -> list.getChildCount() == 2);
        assertEquals("ZhangHome", row(list, 0).getText().toString());
        assertEquals("Cafe", row(list, 1).getText().toString());

        NetRun.click(list.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(listing.id), detail.getStringExtra("id"));

        NetRun.click(list.getChildAt(1));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("coffee123");
        NetRun.click(dialog.findViewById(R.id.btn_login));
        NetRun.until(() -> run.b.home.freeWifis.size() == 1);
        // The shared MAC is the scanned BSSID "aa:bb:cc:00:00:02" with the colons removed and
        // uppercased.
        assertEquals("AABBCC000002", run.b.home.freeWifis.get(0).mac);
        assertEquals("coffee123", run.b.home.freeWifis.get(0).password);

        // the connecting spinner turns once, then the row shows its status again
        final ImageView status = list.getChildAt(1).findViewById(R.id.iv_status);
        NetRun.until(() -> status.getRotation() > 359);
        // Rotation passes 359 near the end of one turn, and the sleep gives the animation time to
        // finish before the test checks it rests at 360 with the icon INVISIBLE.
        Thread.sleep(100);
        NetRun.until(() -> Math.abs(status.getRotation() - 360) < 0.01 && status.getVisibility() == View.INVISIBLE);
    }
}
