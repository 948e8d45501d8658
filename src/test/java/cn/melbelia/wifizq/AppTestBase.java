package cn.melbelia.wifizq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import cn.sharesdk.framework.ClientActivity;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens' tests' common start: the backend stand-in, with the app (AppApplication) pointed at it. */
public abstract class AppTestBase {
    protected Backend b;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        b = startBackendForApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        stopBackend(b);
    }

    /** Starts the backend stand-in and points the app at it (AppApplication has started before: Http is pointed again). */
    public static Backend startBackendForApp() throws IOException {
        Backend backend = Backend.start();
        System.setProperty(Http.BASE_URL_PROPERTY, backend.url());
        Http.initHttp(RuntimeEnvironment.getApplication());
        return backend;
    }

    public static void stopBackend(Backend backend) {
        // lets ButterKnife's debounced clicks through again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty(Http.BASE_URL_PROPERTY);
    }

    /** A registered user with password 123456 whose session the app holds. */
    protected Store.User signedIn(String phone) {
        Store.User u = b.store.addUser(phone, "123456");
        Hawk.put("session_id", b.store.login(u));
        return u;
    }

    protected static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until a toast with this text was shown. */
    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view and lets the click's own posts run (ButterKnife debounces until then). */
    protected static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        idle();
    }

    /** The text of the latest dialog's message view. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** A finger's tap on the view, dispatched through its window (an overlay on top takes it). */
    protected static void tap(View v) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Android's part when ShareSDK opens the platform's client: the caller pauses, the client runs and closes, the caller resumes. */
    protected static void throughPlatformClient(ActivityController<?> caller) throws InterruptedException {
        Intent client = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClientActivity.class.getName(), client.getComponent().getClassName());
        caller.pause();
        Robolectric.buildActivity(ClientActivity.class, client).setup();
        caller.resume();
        idle();
    }
}
