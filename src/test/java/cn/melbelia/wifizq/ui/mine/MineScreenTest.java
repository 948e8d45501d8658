package cn.melbelia.wifizq.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;

import org.junit.Before;

/** The mine screens' tests: a backend stand-in (the app pointed at it) and a signed-in user for each test. */
public abstract class MineScreenTest extends AppTestBase {
    protected Store.User user;

    @Before
    public void signIn() {
        user = signedIn("13800138000");
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
