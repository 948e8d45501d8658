package cn.melbelia.wifizq.ui.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine screens' tests: a backend stand-in (the app pointed at it) and a signed-in user for each test. */
public abstract class MineScreenTest {
    protected Backend b;
    protected Store.User user;

    @Before
    public void startBackend() throws Exception {
        b = Backend.start();
        System.setProperty(Http.BASE_URL_PROPERTY, b.url());
        Application app = RuntimeEnvironment.getApplication();
        Http.initHttp(app);
        user = b.store.addUser("13800138000", "123456");
        Hawk.put("session_id", b.store.login(user));
    }

    @After
    public void stopBackend() {
        b.stop();
        System.clearProperty(Http.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the answer is there. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce re-arms through a posted runnable). */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
