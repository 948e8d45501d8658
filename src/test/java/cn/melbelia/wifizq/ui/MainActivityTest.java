/*
 * Covers MainActivity against a running Backend: the logged-in start-up (banners, city, location
 * fix and Wi-Fi scan reported to the backend), a fix allowed only after leaving and coming back,
 * tab switching, the login gate on the mine tab, and the unread badge. setUp gives each test a
 * device MAC, location permissions, two scan results (one open, one WPA2) and a registered user
 * who is not logged in yet. Tests that need a session call logIn first. Expected values are read
 * back from the backend's store.
 */
package cn.melbelia.wifizq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.find.FindFragment;
import cn.melbelia.wifizq.ui.home.HomeFragment;
import cn.melbelia.wifizq.ui.lease.LeaseFragment;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.ui.mine.MineFragment;
import cn.melbelia.wifizq.ui.net.NetFragment;

import com.library.utils.DeviceUtil;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestBase.startBackendForApp();
        System.setProperty(DeviceUtil.MAC_PROPERTY, "aa:bb:cc:dd:ee:01");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("CoffeeFree", "aa:bb:cc:00:00:01", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437)));
        // Registered but not logged in; the nickname is what the mine tab is expected to show.
        user = backend.store.addUser("13800000001", "secret1");
        user.nickname = "小王";
    }

    @After
    public void tearDown() {
        AppTestBase.stopBackend(backend);
        // The MAC property is cleared so later tests start without it.
        System.clearProperty(DeviceUtil.MAC_PROPERTY);
    }

    /**
     * Logs user in by storing a fresh session from the store under the same "session_id" key that
     * AppTestBase.signedIn uses.
     */
    private void logIn() {
        Hawk.put("session_id", backend.store.login(user));
    }

    /**
     * Polls up to 300 times, draining the main looper and sleeping 10 ms per round (about 3 s),
     * then asserts the condition. Unlike AppTestBase.waitFor, the failure carries no message.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Fragments are looked up by a tag equal to their class name; one never added (null) counts as
     * not shown, and so does a hidden one.
     */
    private static boolean shown(MainActivity activity, Class<? extends Fragment> cls) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
        return f != null && !f.isHidden();
    }

    @Test
    public void startShowsTheBannersAndTheCityAndReportsTheFix() throws Exception {
        logIn();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager banner = activity.findViewById(R.id.bannerView);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals("广州市", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        // The scan report is keyed by BSSID in upper case without colons, so "aa:bb:cc:00:00:01"
        // is read back as "AABBCC000001". The open flag follows the capabilities: "[ESS]" is open
        // and the WPA2 entry is not.
        waitFor(() -> user.location != null && backend.home.scanned.size() == 2);
        // Compared with a 1e-6 tolerance to the latitude the location fix is expected to report.
        assertEquals(23.132658, user.lat, 1e-6);
        assertTrue(backend.home.scanned.get("AABBCC000001").open);
        assertFalse(backend.home.scanned.get("AABBCC000002").open);
    }

    @Test
    public void aFixAllowedAfterComingBackIsReported() throws Exception {
        logIn();
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are denied first, so setup() is expected to ask for location rather than
        // start a fix.
        shadowOf(app).denyPermissions(perms);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // the user leaves while the location prompt is up, comes back and allows it
        controller.pause().stop().restart().start().resume();
        shadowOf(app).grantPermissions(perms);
        // The permission answer is delivered by calling the callback directly, with request code
        // 101 and both permissions granted. The same fix and scan report as a normal start are
        // then expected.
        controller.get().onRequestPermissionsResult(101, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> user.location != null && backend.home.scanned.size() == 2);
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tab is a one-element class array, aligned by index with ids.
        Class<?>[][] tabs = {{LeaseFragment.class}, {NetFragment.class}, {FindFragment.class}, {HomeFragment.class}};
        int[] ids = {R.id.rb_lease, R.id.rb_net, R.id.rb_find, R.id.rb_home};
        for (int i = 0; i < ids.length; i++) {
            ((RadioButton) activity.findViewById(ids[i])).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Class<?>[] tab : tabs) {
                @SuppressWarnings("unchecked")
                Class<? extends Fragment> cls = (Class<? extends Fragment>) tab[0];
                // Only the fragment belonging to the clicked tab may be shown; every other one
                // must be hidden or not added.
                boolean own = cls == tabs[i][0];
                assertEquals(cls.getSimpleName(), own, shown(activity, cls));
            }
        }
    }

    @Test
    public void mineTabAsksForLoginThenShowsTheStoredProfile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_net)).performClick();
        ((RadioButton) activity.findViewById(R.id.rb_mine)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a session, the mine click starts LoginActivity and the selection stays on rb_net
        // with its fragment, so the mine tab is neither checked nor shown.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_net)).isChecked());
        assertTrue(shown(activity, NetFragment.class));
        assertFalse(shown(activity, MineFragment.class));

        // After logging in, the same click is expected to open the mine tab. Its name is filled
        // from the store's nickname asynchronously, hence the wait.
        logIn();
        ((RadioButton) activity.findViewById(R.id.rb_mine)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, MineFragment.class));
        final TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> "小王".equals(name.getText().toString()));
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void badgesFollowTheUnreadCount() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final View hasUnRead = controller.get().findViewById(R.id.hasUnRead);
        // Drain, pause 200 ms and drain again, so the start-up unread check has settled before the
        // badge is read as GONE.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hasUnRead.getVisibility());

        backend.store.message(user.id, "提醒", "你有一条新消息");
        // A pause/resume round trip is expected to query the unread count again and pick up the
        // new message. unReadMstCount is a static field read straight from MainActivity.
        controller.pause().resume();
        waitFor(() -> hasUnRead.getVisibility() == View.VISIBLE);
        assertEquals(1, MainActivity.unReadMstCount);
    }
}
