package cn.melbelia.wifizq.ui.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;

/** Starts the backend stand-in, points the app at it and signs a user in, for the find area's tests. */
public abstract class FindTestBase {
    protected Backend b;
    protected Store.User me;

    @Before
    public void startBackend() throws Exception {
        b = Backend.start();
        System.setProperty(Http.BASE_URL_PROPERTY, b.url());
        Application app = RuntimeEnvironment.getApplication();
        Http.initHttp(app);
        me = b.store.addUser("13800000001", "123456");
        Hawk.put("session_id", b.store.login(me));
    }

    @After
    public void stopBackend() {
        // lets ButterKnife's debounced clicks through again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        b.stop();
    }

    /** Clicks after the main looper ran, which ButterKnife's debounced clicks wait for. */
    protected void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Runs the main looper until the condition holds (Retrofit answers on it). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
