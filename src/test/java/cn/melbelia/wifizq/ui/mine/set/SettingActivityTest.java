/*
 * Tests the settings screen against per-user server settings and a few actions. Three switches
 * read and write sms_notice, free_wifi_notice and instance_wifi. Log out clears the session and
 * the push alias and posts an event. The version check shows either the "latest version" text or
 * an update dialog that opens the release URL. The default Wi-Fi tool item opens the system Wi-Fi
 * settings. Every test opens the screen through open(), which waits for the loading tip to go away
 * before it returns.
 */
package cn.melbelia.wifizq.ui.mine.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import backend.Store;

import cn.jpush.android.api.JPushInterface;
import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import com.library.tool.EventCenter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestBase {

    /**
     * open() returns only after tipLayout has stopped being VISIBLE, which marks the end of the
     * first load, so the assertions that follow see the switches bound to server data.
     */
    private SettingActivity open() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() != android.view.View.VISIBLE);
        return a;
    }

    @Test
    public void switchesShowAndSaveTheServerSettings() throws Exception {
        Store.User u = signedIn("13800000081");
        // From the assertions below, switch_push_set follows sms_notice (true, so checked) and
        // switch_start_out_tip follows free_wifi_notice (false, so unchecked).
        u.settings.put("free_wifi_notice", "false");
        u.settings.put("sms_notice", "true");
        u.settings.put("instance_wifi", "true");
        SettingActivity a = open();
        Switch push = a.findViewById(R.id.switch_push_set);
        assertTrue(push.isChecked());
        assertFalse(((Switch) a.findViewById(R.id.switch_start_out_tip)).isChecked());

        push.performClick();
        // The test polls the server copy rather than the view, so the save round trip has finished
        // before the switch's state is checked.
        waitFor(() -> "false".equals(u.settings.get("sms_notice")));
        assertFalse(push.isChecked());
    }

    @Test
    public void noStoredSettingsMeansAllOn() throws Exception {
        // A user with no stored settings gets every switch checked, which means an absent key
        // reads as on.
        signedIn("13800000082");
        SettingActivity a = open();
        for (int id : new int[]{R.id.switch_push_set, R.id.switch_start_out_tip, R.id.switch_time_control}) {
            assertTrue(((Switch) a.findViewById(id)).isChecked());
        }
    }

    @Test
    public void reopeningShowsAnUntouchedSwitchOn() throws Exception {
        Store.User u = signedIn("13800000086");
        SettingActivity a = open();
        a.findViewById(R.id.switch_push_set).performClick();
        waitFor(() -> "false".equals(u.settings.get("sms_notice")));
        // switch_time_control writes instance_wifi, as the wait on the next line confirms.
        a.findViewById(R.id.switch_time_control).performClick();
        waitFor(() -> "false".equals(u.settings.get("instance_wifi")));

        // A second activity reloads from the server. The two switches turned off stay off, and
        // free_wifi_notice, which was never written, still shows as on.
        SettingActivity again = open();
        assertFalse(((Switch) again.findViewById(R.id.switch_push_set)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_start_out_tip)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_time_control)).isChecked());
    }

    /**
     * Records the code of every EventCenter event posted on the default EventBus while an instance
     * is registered.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventCenter e) {
            codes.add(e.getEventCode());
        }
    }

    @Test
    public void logOutDropsTheSession() throws Exception {
        signedIn("13800000083");
        // An alias is set first so the test can see log out reset it to "".
        JPushInterface.setAlias(app, "1001", null);
        SettingActivity a = open();
        Events events = new Events();
        // Registration is undone in the finally block, so a failed assertion does not leave this
        // subscriber on the shared default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            click(a, R.id.tv_log_out);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("您确定要退出登录吗？", dialogMessage());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the main-looper work queued by the positive button before the session, alias
            // and event checks.
            idle();
            assertTrue(a.isFinishing());
            assertFalse(Hawk.contains("session_id"));
            assertEquals("", JPushInterface.getAlias());
            // The log-out flow must post an event with code 2 among whatever events it posts.
            assertTrue(events.codes.contains(2));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void checksForANewVersion() throws Exception {
        signedIn("13800000084");
        SettingActivity a = open();
        click(a, R.id.tv_check_new_version);
        // With the default release fields, the server reports nothing newer, so the dialog shows
        // current_is_final_version.
        waitFor(() -> a.getString(R.string.current_is_final_version).equals(dialogMessage()));

        // After releaseCode is set to 2, the server offers this release. Its content becomes the
        // dialog message, and the positive button must start an ACTION_VIEW intent for releaseUrl.
        b.accounts.releaseCode = 2;
        b.accounts.releaseName = "2.0";
        b.accounts.releaseContent = "修复问题";
        b.accounts.releaseUrl = b.url() + "constant/download.jhtml";
        click(a, R.id.tv_check_new_version);
        waitFor(() -> "修复问题".equals(dialogMessage()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(b.accounts.releaseUrl, view.getDataString());
    }

    @Test
    public void defaultWifiToolAsksAgainAndLeavesTheFakeScreenOff() throws Exception {
        signedIn("13800000085");
        SettingActivity a = open();
        click(a, R.id.tv_set_default_link_tool);
        Intent wifi = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());
        // The FakeActivity component keeps COMPONENT_ENABLED_STATE_DEFAULT, so tapping the tool
        // item only opens the Wi-Fi settings and does not change that component's state.
        ComponentName fake = new ComponentName(a, FakeActivity.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                a.getPackageManager().getComponentEnabledSetting(fake));
    }
}
