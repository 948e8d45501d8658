/*
 * Checks BasicActivity's lifecycle contract through ProbeActivity, under a plain Application. The
 * first test starts a screen with a null bundle. It expects onGetBundle to get an empty bundle,
 * views to be bound before init, context to be the activity, no EventBus registration without the
 * extra, and bindings cleared on destroy. The second test opts into the bus. It expects an event
 * posted from another thread to reach onEventComing on the main thread, and no event after
 * destroy.
 */
package com.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's own one needs the whole app
@Config(application = Application.class)
public class BasicActivityTest {

    @Test
    public void screenStartedWithNullBundleGetsAnEmptyOneAndBoundViewsInInit() {
        ProbeActivity first = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        // BasicActivity's startActivity helper is called with a null bundle; the intent it starts
        // builds the second screen.
        first.startActivity(null, ProbeActivity.class);
        Intent next = shadowOf(first).getNextStartedActivity();
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class, next).setup();
        ProbeActivity second = controller.get();

        // getLong gives 0 on an empty bundle, while a null bundle would throw here.
        assertEquals(0L, second.bundle.getLong("id"));
        // titleInInit copies tvTitle during init, so a non-null value shows binding came first.
        assertNotNull(second.titleInInit);
        assertSame(second, second.context);
        assertFalse(EventBus.getDefault().isRegistered(second));

        controller.destroy();
        // Null after destroy shows the binder's unbind ran.
        assertNull(second.tvTitle);
    }

    @Test
    public void eventsReachOnEventComingOnTheMainThreadWhileRegistered() throws Exception {
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class,
                new Intent().putExtra("bus", true)).setup();
        ProbeActivity probe = controller.get();

        // The post comes from another thread that is joined before idling, so delivery must pass
        // through the main looper.
        Thread poster = new Thread(() -> EventBus.getDefault().post(new EventCenter<>(3)));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(3), probe.events);
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), probe.eventThreads);

        controller.destroy();
        EventBus.getDefault().post(new EventCenter<>(4));
        // Still only 3: after destroy the probe no longer receives events.
        assertEquals(Arrays.asList(3), probe.events);
    }
}
