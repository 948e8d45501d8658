/*
 * Exercises the push receiver through JPushInterface's deliver and open calls with a backend
 * running. A delivered notification is expected to post an EventCenter event on the default
 * EventBus. Opening a notification is expected to start a screen chosen by the "type" in its
 * extras JSON.
 */
package cn.melbelia.wifizq.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.ui.mine.message.MessageActivity;
import cn.melbelia.wifizq.ui.net.NearbyNetActivity;

import com.library.tool.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest extends AppTestBase {

    /**
     * Collects the code of every EventCenter posted on the default bus; the subscriber method must
     * be public for EventBus to call it.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventCenter e) {
            codes.add(e.getEventCode());
        }
    }

    /**
     * Opens a notification with these extras and returns the class name of the activity it
     * started. The intent must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when an
     * activity is started from a non-activity context.
     */
    private String opened(String extras) throws Exception {
        JPushInterface.openNotification(app, "WiFi租", "通知", extras);
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started.getComponent().getClassName();
    }

    @Test
    public void aNotificationRefreshesTheBadgesAndItsTapOpensItsScreen() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Unregistered in finally, so a failed wait does not leave the subscriber on the default
        // bus for later tests.
        try {
            JPushInterface.deliverNotification(app, "WiFi租", "您有一条新消息", "{\"type\":\"3\"}");
            waitFor(() -> !events.codes.isEmpty());
            assertEquals(5, (int) events.codes.get(0));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(NearbyNetActivity.class.getName(), opened("{\"type\":\"16\"}"));
        assertEquals(MessageActivity.class.getName(), opened("{\"type\":\"3\"}"));
        // Extras that are not JSON fall back to the message screen, the same as type 3.
        assertEquals(MessageActivity.class.getName(), opened("not json"));
    }
}
