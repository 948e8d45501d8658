/*
 * Tests the rent tab and the Wi-Fi detail screen's rent button against the backend and signed-in
 * owner that LeaseTestBase prepares. The tab is hosted in a bare activity to check which screen
 * each row starts, and that My Listings falls back to login once the stored session is gone.
 * Inside MainActivity, the tab badge follows whether a renter's share still waits for the owner.
 * On the detail screen, a listing whose renter limit is full refuses another renter until the
 * first share's end time has passed.
 */
package cn.melbelia.wifizq.ui.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.ui.net.NetDetailActivity;

import com.library.activity.BasicActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaseFragmentTest extends LeaseTestBase {

    /** A screen holding the rent tab, as MainActivity does. */
    public static class Host extends BasicActivity {
        /**
         * The host has no layout id of its own; its only content is the fragment that init adds.
         */
        @Override
        protected int getViewId() {
            return 0;
        }

        @Override
        protected void init() {
            // commitNow adds the fragment synchronously, so its rows exist by the time setup()
            // returns and the test looks them up.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LeaseFragment()).commitNow();
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * what its own click started. A click that starts nothing makes this throw a
     * NullPointerException.
     */
    private String opens(Host host, int row) throws InterruptedException {
        host.findViewById(row).performClick();
        idle();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRentTabOpensItsScreensAndAsksForLoginForMyListings() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // On the tab, unlike a standalone screen, the back arrow is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.iv_back).getVisibility());
        assertEquals(MonitoringActivity.class.getName(), opens(host, R.id.rl_monitoring));
        assertEquals(RentSetActivity.class.getName(), opens(host, R.id.rl_rent_wifi));
        assertEquals(MyRentalActivity.class.getName(), opens(host, R.id.rl_my_rent));
        // Deleting the stored session makes the same row send the user to LoginActivity instead of
        // the listing screen.
        Hawk.delete("session_id");
        assertEquals(LoginActivity.class.getName(), opens(host, R.id.rl_my_rent));
    }

    @Test
    public void theRentTabBadgeShowsWhileARenterWaitsForMe() throws Exception {
        // The share keeps the status that renter() leaves it with, which is the state the badge
        // treats as waiting.
        Home.Share waiting = renter(listing("HomeNet", "A456023C7E10", 3), "13900000002");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View badge = c.get().findViewById(R.id.hasUnReadRent);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // the MAC is on the router now: nothing left to do
        waiting.status = 2;
        // Cycling the activity through pause and resume is what makes it look up the badge again
        // after the status changes to 2.
        c.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void aFullWifiRefusesAnotherRenterUntilASeatIsFree() throws Exception {
        // A renter limit of 1, so the single share below fills it.
        Home.Listing l = listing("HomeNet", "A456023C7E10", 1);
        Home.Share first = renter(l, "13900000002");
        // Signs in a second user by storing a new session in Hawk, so the one renting is not the
        // listing's owner.
        Hawk.put("session_id", b.store.login(b.store.addUser("13900000003", "123456")));
        // The listing id is passed as a string extra.
        Intent intent = new Intent(app, NetDetailActivity.class).putExtra("id", "" + l.id);
        NetDetailActivity a = Robolectric.buildActivity(NetDetailActivity.class, intent).setup().get();
        // The network name appearing shows that the detail has loaded from the server.
        waitFor(() -> "HomeNet".equals(((TextView) a.findViewById(R.id.tv_net_name)).getText().toString()));
        a.findViewById(R.id.btn_rent).performClick();
        idle();
        assertEquals("此WiFi租用设备已达到上限", ShadowToast.getTextOfLatestToast());

        // the first rent has run out: its seat is free
        first.endTime = b.store.now() - 1000;
        // The same intent opens a fresh screen, which reloads the listing now that the first share
        // has ended.
        NetDetailActivity again = Robolectric.buildActivity(NetDetailActivity.class, intent).setup().get();
        waitFor(() -> "HomeNet".equals(((TextView) again.findViewById(R.id.tv_net_name)).getText().toString()));
        again.findViewById(R.id.btn_rent).performClick();
        idle();
        // With a seat free, the rent button goes on to a confirmation dialog instead of the
        // refusal toast.
        assertEquals("请务必检查系统WiFi列表内是否存在此网络，没有请勿租用。", latestDialogMessage());
    }
}
