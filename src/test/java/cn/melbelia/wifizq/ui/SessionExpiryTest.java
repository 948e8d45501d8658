/*
 * Checks that a request failing on an expired session logs the user out. MainActivity starts with
 * a valid session, then the store's sessions are cleared. Opening MineInfoActivity is then
 * expected to show the expiry toast, remove "session_id" from Hawk and start LoginActivity.
 */
package cn.melbelia.wifizq.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.ui.mine.MineInfoActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends AppTestBase {

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() throws Exception {
        signedIn("13800000121");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets MainActivity's start-up requests finish while the session is still valid.
        idle();
        // the server forgets the session; the next call that needs it answers 5000103
        b.store.sessions.clear();
        Robolectric.buildActivity(MineInfoActivity.class).setup();
        waitForToast("登录信息过期，请重新登录");
        assertFalse(Hawk.contains("session_id"));
        Intent login = null;
        // Drains every intent started through main and keeps the last one aimed at LoginActivity;
        // intents without a component are skipped.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                login = i;
            }
        }
        assertNotNull("login not opened", login);
    }
}
