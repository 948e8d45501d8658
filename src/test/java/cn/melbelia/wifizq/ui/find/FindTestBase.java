package cn.melbelia.wifizq.ui.find;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;

import org.junit.Before;

/** The backend stand-in with a signed-in user, for the find area's tests. */
public abstract class FindTestBase extends AppTestBase {
    protected Store.User me;

    @Before
    public void signIn() {
        me = signedIn("13800000001");
    }

    /** Clicks after the main looper ran, which ButterKnife's debounced clicks wait for. */
    protected void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
