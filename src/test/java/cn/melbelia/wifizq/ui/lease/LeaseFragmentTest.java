package cn.melbelia.wifizq.ui.lease;

import android.os.Bundle;
import android.view.View;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.login.LoginActivity;

import com.library.activity.BasicActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaseFragmentTest extends LeaseTestBase {

    /** A screen holding the rent tab, as MainActivity does. */
    public static class Host extends BasicActivity {
        @Override
        protected int getViewId() {
            return 0;
        }

        @Override
        protected void init() {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LeaseFragment()).commitNow();
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }
    }

    private String opens(Host host, int row) {
        host.findViewById(row).performClick();
        idle();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRentTabOpensItsScreensAndAsksForLoginForMyListings() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals(View.GONE, host.findViewById(R.id.iv_back).getVisibility());
        assertEquals(MonitoringActivity.class.getName(), opens(host, R.id.rl_monitoring));
        assertEquals(RentSetActivity.class.getName(), opens(host, R.id.rl_rent_wifi));
        assertEquals(MyRentalActivity.class.getName(), opens(host, R.id.rl_my_rent));
        Hawk.delete("session_id");
        assertEquals(LoginActivity.class.getName(), opens(host, R.id.rl_my_rent));
    }
}
