/*
 * Tests the two-step form that publishes a Wi-Fi listing: first a map step with a location fix,
 * then a details form. openSecondStep grants location, waits for the fix and presses next.
 * pickDate turns the date dialog's wheels, and publish taps the button and returns the latest
 * toast. The tests cover a publish saved in the backend, tapping the map to move the place, a bare
 * map fragment locating itself, the validation messages in their order, refusal of a Wi-Fi already
 * listed, and a draft kept in Hawk when going back.
 */
package cn.melbelia.wifizq.ui.lease;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.RentInfoSaveDto;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentSetActivityTest extends LeaseTestBase {

    /** Opens the form, lets the location fix arrive and goes on to the second step. */
    private RentSetActivity openSecondStep() throws Exception {
        // Location permissions are granted first, because the wait below needs the map step to
        // fill in a place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        final RentSetActivity a = Robolectric.buildActivity(RentSetActivity.class).setup().get();
        final TextView location = a.findViewById(R.id.tv_location);
        // Non-empty location text is the sign that the fix has arrived.
        waitFor(() -> location.getText().length() > 0);
        a.findViewById(R.id.btn_next).performClick();
        idle();
        return a;
    }

    /** Sets the date picker to the day and confirms. */
    private static void pickDate(RentSetActivity a, LocalDate day) throws InterruptedException {
        a.findViewById(R.id.ll_net_time).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the dialog's NumberPickers in tree order and takes the first three as year,
        // month and day.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(day.getYear());
        wheels.get(1).setValue(day.getMonthValue());
        wheels.get(2).setValue(day.getDayOfMonth());
        // Finds the confirm button by its label; if none matches, withText returns null and this
        // throws.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    /**
     * Does not descend into a NumberPicker, so only the pickers themselves are collected.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * setText runs the field's text watchers, which is how the MAC field reformats input as it
     * arrives.
     */
    private static void text(RentSetActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * If the tap shows no new toast, this returns the previous one.
     */
    private static String publish(RentSetActivity a) throws InterruptedException {
        a.findViewById(R.id.btn_publish).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void publishMyWifi() throws Exception {
        RentSetActivity a = openSecondStep();
        // the form takes the network name and router MAC from the Wi-Fi the phone is on
        assertEquals("HomeNet", ((EditText) a.findViewById(R.id.et_net_name)).getText().toString());
        assertEquals("A4:56:02:3C:7E:10", ((EditText) a.findViewById(R.id.et_mac_address)).getText().toString());
        a.findViewById(R.id.ll_operator).performClick();
        // Operator item 1, which the backend stores as the string asserted below.
        choose(1);
        a.findViewById(R.id.ll_net_rate).performClick();
        choose(3);
        // Rate item 3 is "10M", whose device limit shows as 8. Here 3 own devices plus 5 rented
        // makes exactly 8, so it passes.
        assertEquals("/8", ((TextView) a.findViewById(R.id.tv_limit)).getText().toString());
        text(a, R.id.et_myself_device_num, "3");
        text(a, R.id.et_rent_device_num, "5");
        text(a, R.id.et_net_pwd, "pw123456");
        LocalDate expiry = LocalDate.now().plusMonths(6);
        pickDate(a, expiry);
        ((CheckBox) a.findViewById(R.id.cb_rule)).setChecked(true);
        publish(a);
        // Publishing is asynchronous; the screen finishes once the server accepts.
        waitFor(a::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Home.Listing l = b.home.listings.get(0);
        assertEquals(owner.id, l.ownerUid);
        assertEquals("中国联通", l.wbOperator);
        assertEquals("10M", l.wbRate);
        assertEquals(expiry, l.wbExpireDay);
        // The MAC is stored without colons, though it is shown with them.
        assertEquals("A456023C7E10", l.macAddr);
        assertEquals("HomeNet", l.netwSsid);
        assertEquals(5, l.rentUse);
        assertEquals("广东省", l.province);
        assertEquals("天河区示例路1号", l.locAddress);
        // The latitude comes from the map step's fix, not from any listing.
        assertEquals(23.132658, l.locLat, 1e-6);
    }

    @Test
    public void aTapOnTheMapMovesTheWholePlace() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        RentSetActivity a = Robolectric.buildActivity(RentSetActivity.class).setup().get();
        TextView location = a.findViewById(R.id.tv_location);
        waitFor(() -> location.getText().length() > 0);
        // The property is set before the tap, so the place the tap resolves to is read from it.
        System.setProperty("wifizq.location", "31.2304,121.4737,上海市,上海市,黄浦区,南京东路,289,100号");
        tap(a.findViewById(R.id.map));
        waitFor(() -> location.getText().toString().contains("黄浦区"));
        // System properties are JVM-wide, so this one is cleared before it can reach other tests.
        System.clearProperty("wifizq.location");
        a.findViewById(R.id.btn_next).performClick();
        idle();
        // Step two receives the place in its fragment arguments, found under the tag
        // "rent_set_step_second".
        Bundle place = a.getSupportFragmentManager().findFragmentByTag("rent_set_step_second").getArguments();
        assertEquals("上海市", place.getString("province"));
        assertEquals("上海市", place.getString("city"));
        // The address joins the district, street and number fields, with the 289 field left out:
        // 黄浦区 + 南京东路 + 100号.
        assertEquals("黄浦区南京东路100号", place.getString("locAddress"));
    }

    @Test
    public void theMapStepMadeWithoutArgumentsLocatesThePhone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        RentSetActivity a = Robolectric.buildActivity(RentSetActivity.class).setup().get();
        // Made with null arguments, so the fragment has no saved place and must find one from the
        // phone's fix.
        SelectLocationFragment bare = SelectLocationFragment.newInstance(null);
        a.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, bare).commitNow();
        waitFor(() -> ((TextView) bare.getView().findViewById(R.id.tv_location)).getText().toString().contains("天河区"));
    }

    @Test
    public void theFormSaysWhatIsMissingOrWrong() throws Exception {
        RentSetActivity a = openSecondStep();
        // The prefilled MAC is cleared so the MAC checks fire later. The messages then come one at
        // a time, in order: operator, rate, own-device count, total, MAC missing, MAC invalid,
        // date, past date, then the rule.
        text(a, R.id.et_mac_address, "");
        assertEquals("请选择运营商", publish(a));
        a.findViewById(R.id.ll_operator).performClick();
        choose(0);
        assertEquals("请选择宽带速率", publish(a));
        a.findViewById(R.id.ll_net_rate).performClick();
        choose(0);
        assertEquals("请输入自用设备数量", publish(a));
        text(a, R.id.et_myself_device_num, "3");
        text(a, R.id.et_rent_device_num, "3");
        // 2M allows 5 devices in all
        assertEquals("自用设备数量和出租设备数量的总和超过了限制", publish(a));
        text(a, R.id.et_rent_device_num, "2");
        assertEquals("请输入MAC地址", publish(a));
        text(a, R.id.et_mac_address, "a4:56:02:3c");
        // Partial input is already uppercased and grouped with colons; four bytes are then
        // rejected as an invalid MAC.
        assertEquals("A4:56:02:3C", ((EditText) a.findViewById(R.id.et_mac_address)).getText().toString());
        assertEquals("请输入合法的MAC地址", publish(a));
        // Twelve lowercase hex digits with no colons are accepted.
        text(a, R.id.et_mac_address, "a456023c7e10");
        assertEquals("请选择宽带到期时间", publish(a));
        pickDate(a, LocalDate.now().minusDays(1));
        assertEquals("您选择的时间已过期", publish(a));
        // Today passes the date checks, because the next message is the rule.
        pickDate(a, LocalDate.now());
        assertEquals("请同意《WiFi变现收益规则》", publish(a));
        // No attempt reached the backend's listings.
        assertTrue(b.home.listings.isEmpty());
    }

    @Test
    public void aWifiAlreadyForRentIsRefused() throws Exception {
        // A listing with this router's MAC exists, and the form prefills the same Wi-Fi.
        listing("HomeNet", "A456023C7E10", 3);
        RentSetActivity a = openSecondStep();
        a.findViewById(R.id.ll_operator).performClick();
        choose(0);
        a.findViewById(R.id.ll_net_rate).performClick();
        choose(0);
        text(a, R.id.et_myself_device_num, "1");
        text(a, R.id.et_rent_device_num, "2");
        pickDate(a, LocalDate.now().plusMonths(1));
        ((CheckBox) a.findViewById(R.id.cb_rule)).setChecked(true);
        publish(a);
        // The refusal comes from the server, so the test waits for its toast. The form stays open
        // with still one listing.
        waitFor(() -> "此WiFi已处于出租状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(1, b.home.listings.size());
    }

    @Test
    public void backFromTheFormKeepsADraft() throws Exception {
        RentSetActivity a = openSecondStep();
        a.findViewById(R.id.ll_operator).performClick();
        choose(2);
        text(a, R.id.et_rent_device_num, "4");
        // Back on step two returns to the map step and saves the draft in Hawk under
        // "rent_info_save".
        a.findViewById(R.id.iv_back).performClick();
        idle();
        // back on the map step, which still shows the map
        assertEquals(View.VISIBLE, a.findViewById(R.id.map).getVisibility());
        RentInfoSaveDto draft = Hawk.get("rent_info_save");
        assertEquals("中国电信", draft.operator);
        // Going forward again refills the form from the draft: operator item 2 and a rent count of
        // 4.
        a.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals("中国电信", ((TextView) a.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals("4", ((TextView) a.findViewById(R.id.et_rent_device_num)).getText().toString());
        a.findViewById(R.id.iv_back).performClick();
        idle();
        // The second back, from the map step, finishes the activity.
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
