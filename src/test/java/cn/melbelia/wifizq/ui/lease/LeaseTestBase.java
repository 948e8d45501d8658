/*
 * Base for the lease-screen tests. Before each test it points the app's time URL and device-scan
 * subnet system properties at the local backend and loopback range, signs in an owner, and shadows
 * connectivity and Wi-Fi so the phone is connected to "HomeNet" through a router at 127.0.0.1.
 * listing and renter write records straight into the backend's home data, which the screens then
 * load. The static helpers act on the latest dialog Robolectric saw, or search a view tree for a
 * label.
 */
package cn.melbelia.wifizq.ui.lease;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.LocalDate;

import backend.Home;
import backend.Lease;
import backend.Store;

import cn.melbelia.wifizq.AppTestBase;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in, a signed-in owner and a phone on the owner's Wi-Fi. */
public abstract class LeaseTestBase extends AppTestBase {
    /**
     * The router BSSID in lowercase colon form; the listings' MAC "A456023C7E10" is the same hex
     * without colons, and the screens show it as "A4:56:02:3C:7E:10".
     */
    static final String BSSID = "a4:56:02:3c:7e:10";

    /**
     * Set before each test; every listing made by listing() belongs to this user.
     */
    Store.User owner;

    @Before
    public void ownerOnHisWifi() {
        // The property is JVM-wide, so tests that want the time page unreachable overwrite it
        // after this point.
        System.setProperty("wifizq.timeUrl", b.url() + "constant/time");
        System.setProperty("wifizq.scanSubnet", "127.0.0");
        owner = signedIn("13800000001");

        // Shadowing the active network as a connected Wi-Fi makes the app treat the phone as being
        // on Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is in quotes, as WifiInfo returns it; the screens show the name without them.
        shadowOf(info).setSSID("\"HomeNet\"");
        shadowOf(info).setBSSID(BSSID);
        shadowOf(info).setMacAddress("02:00:00:00:00:00");
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps addresses as little-endian ints, so the low byte 0x7F is the first octet,
        // matching the scan subnet set above.
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        shadowOf(wm).setDhcpInfo(dhcp);
    }

    /** A listing of the owner's, as the save endpoint keeps it. */
    Home.Listing listing(String ssid, String mac, int rentUse) {
        Home.Listing l = new Home.Listing();
        l.ownerUid = owner.id;
        l.wbOperator = "中国电信";
        l.wbRate = "10M";
        // A year ahead, so the broadband expiry never counts as past when a test saves the listing
        // again.
        l.wbExpireDay = LocalDate.now().plusYears(1);
        l.locLat = 23.13;
        l.locLng = 113.37;
        l.locAddress = "天河区示例路1号";
        l.province = "广东省";
        l.city = "广州市";
        l.netwSsid = ssid;
        l.netwPassword = "pw123456";
        l.macAddr = mac;
        // Self-use of 2 is what the detail screen shows as its own-device count.
        l.selfUse = 2;
        l.rentUse = rentUse;
        // The tests keep the returned listing and read its id and fields after the screens act on
        // it.
        return b.home.publish(l);
    }

    /** A renter of the listing, paid for a month from now. */
    Home.Share renter(Home.Listing l, String phone) {
        Home.Share s = new Home.Share();
        s.id = b.store.nextId();
        s.wifiId = l.id;
        // Each renter is a new backend user with its own phone number.
        s.uid = b.store.addUser(phone, "123456").id;
        s.mac = "ACBC32112233";
        s.startTime = b.store.now();
        // The 30L literal makes the whole product long; if HOUR counts milliseconds, 720 hours is
        // 2,592,000,000 ms, which is more than Integer.MAX_VALUE.
        s.endTime = s.startTime + 30L * 24 * Lease.HOUR;
        b.home.shares.add(s);
        return s;
    }

    /** Picks an item of the latest single-choice AlertDialog and confirms. */
    static void choose(int index) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the item with a null row view, passing the index as both position and id, then
        // presses the positive button.
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lets the answers to requests of a screen already closed arrive. */
    static void settle() throws InterruptedException {
        // Drains a hundred rounds, so callbacks queued by earlier callbacks also get to run.
        for (int i = 0; i < 100; i++) {
            idle();
        }
    }

    static void confirm() throws InterruptedException {
        // The cast fails unless the latest dialog is a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the standard message view, which only dialogs built with a message have.
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // A depth-first search in child order using exact text equality; the first match wins and
        // null means none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
