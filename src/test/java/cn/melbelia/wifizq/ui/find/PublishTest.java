/*
 * Robolectric tests of publishing spare flow. The first test goes from TradingHallActivity through
 * a notice dialog and PublishActivity into PublishFlowActivity, fills each required field in turn,
 * and checks the stored listing and the price text in PublishDetailActivity. The second test seeds
 * a listing, opens it from MyPublishListActivity, edits its quantity and deletes it. Each next
 * screen is built from the Intent the previous one started. Network failures are forced by
 * removing the Hawk session_id and putting it back before the reload tip is tapped.
 */
package cn.melbelia.wifizq.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Find;

import cn.melbelia.wifizq.R;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishTest extends FindTestBase {

    /**
     * Depth-first search for the first TextView whose text equals text. It returns that view, or
     * null when the subtree has none, and is used to reach the picker's 确定 button by its label.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger put down at (x, y) on the laid-out view moves ten steps of (0, stepY) and lifts. */
    private static void drag(View v, float x, float y, float stepY) {
        // Measures and lays the view out at 480 by 4000 pixels first so it and its children have
        // bounds for the touches to land in. With x 240, y 3500 and stepY -40, the finger ends 400
        // pixels higher at y 3100, which is a pull-up.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        // Moves come 16 ms apart and the lift 200 ms after the down, all on one down time t.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + stepY * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + stepY * 10, 0));
    }

    /** Picks the first entry of one of the screen's single-choice dialogs. */
    private void choose(PublishFlowActivity a, int row) {
        // Clicking the row opens the dialog, item 0 is selected, and the positive button confirms
        // the selection.
        click(a.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void publishingSpareFlowListsItWithGuidePrices() throws Exception {
        TradingHallActivity hall = Robolectric.buildActivity(TradingHallActivity.class).setup().get();
        // Publishing from the hall first shows a notice dialog; tapping tv_know starts
        // PublishActivity.
        click(hall.findViewById(R.id.tv_flow_publish));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
        PublishActivity start = Robolectric.buildActivity(PublishActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        click(start.findViewById(R.id.btn_publish_flow));
        final PublishFlowActivity a = Robolectric.buildActivity(PublishFlowActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();

        // With nothing filled in, the first check to fail is the number's region, reported as a
        // toast.
        click(a.findViewById(R.id.btn_publish));
        assertEquals("请选择号码归属地", ShadowToast.getTextOfLatestToast());
        // The click sits inside the condition, so the region row is clicked again on each check
        // until a showing dialog appears.
        waitFor(() -> {
            click(a.findViewById(R.id.ll_phone_num_area));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepting the picker's default fills tv_phone_num, and its text is kept to compare with
        // the listing's province and city joined by a space.
        click(withText(picker.getWindow().getDecorView(), "确定"));
        String region = ((TextView) a.findViewById(R.id.tv_phone_num)).getText().toString();
        choose(a, R.id.ll_operator);
        choose(a, R.id.ll_type);
        ((CheckBox) a.findViewById(R.id.cb_4g)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_publish_num)).setText("100");
        // The form waits for tv_guide_pri to fill after the 100 quantity is entered, before
        // publishing again.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_guide_pri)).getText().length() > 0);
        click(a.findViewById(R.id.btn_publish));
        // With every other field set, publishing still stops until the rules checkbox is ticked.
        assertEquals("请同意《流量交易规则》和《WiFi变现收益规则》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_rule)).setChecked(true);
        click(a.findViewById(R.id.btn_publish));
        // Finishing the activity marks a successful publish.
        waitFor(a::isFinishing);

        // The listing holds the choices made: operator "1" and type 1 from item 0 of each dialog,
        // simType "4" from the 4G box, and total 100.
        Find.Listing l = b.find.listings.get(0);
        assertEquals(region, l.province + " " + l.city);
        assertEquals("1", l.operator);
        assertEquals(1, l.type);
        assertEquals("4", l.simType);
        assertEquals(100, l.total);
        // The price JSON keeps a value for each of the six tiers, here 5 and 9 for the 50 and 100
        // tiers and 0 for all tiers above 100.
        assertEquals("{\"item50\":5,\"item100\":9,\"item200\":0,\"item300\":0,\"item500\":0,\"item1000\":0}", l.price);

        final PublishDetailActivity detail = Robolectric.buildActivity(PublishDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_zero)).getText().length() > 0);
        // tv_zero lists each nonzero tier on its own line as price元/sizeM. tv_wholesale shows only
        // the price of the full 100M, which is 9.
        assertEquals("5元/50M\n9元/100M", ((TextView) detail.findViewById(R.id.tv_zero)).getText().toString());
        assertEquals("9元/100M", ((TextView) detail.findViewById(R.id.tv_wholesale)).getText().toString());
    }

    @Test
    public void myListingsCanBeEditedAndDeleted() throws Exception {
        // A listing owned by the signed-in user with operator "3", type 2 and simType "3,4", which
        // the screens below show as 中国电信, 省内 and 3G,4G.
        Find.Listing l = new Find.Listing();
        l.id = b.store.nextId();
        l.uid = me.id;
        l.province = "广东省";
        l.city = "广州市";
        l.operator = "3";
        l.type = 2;
        l.simType = "3,4";
        l.total = 100;
        l.subTotal = 100;
        l.price = "{\"item50\":6,\"item100\":10}";
        b.find.listings.add(l);

        PublishActivity start = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(start.findViewById(R.id.btn_my_publish));
        MyPublishListActivity mine = Robolectric.buildActivity(MyPublishListActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) mine.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // a pull-up for more fails; 重新加载 starts again from page 1, with the one row once
        String session = Hawk.get("session_id");
        // The saved id must be put back before the reload tap, or the reload request would fail as
        // well.
        Hawk.delete("session_id");
        // The drag starts near the bottom of the 4000-pixel layout and moves up, which is the
        // gesture that asks for the next page.
        drag(mine.findViewById(R.id.refreshLayout), 240, 3500, -40);
        waitFor(() -> mine.findViewById(R.id.tip_net_error).isShown());
        Hawk.put("session_id", session);
        click(mine.findViewById(R.id.tip_reload));
        waitFor(() -> mine.findViewById(R.id.tipLayout).getVisibility() == View.GONE);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row text gives province and city, the operator name, and the quantity in M, each on its
        // own line.
        assertTrue(((TextView) row.findViewById(R.id.tv_content)).getText().toString().startsWith("广东省 广州市\n中国电信\n100M\n"));
        click(row.findViewById(R.id.btn_look_detail));

        final PublishDetailActivity detail = Robolectric.buildActivity(PublishDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // The wait ends once the detail has loaded the listing, shown by type 2 appearing as 省内.
        waitFor(() -> "省内".equals(((TextView) detail.findViewById(R.id.tv_type)).getText().toString()));
        assertEquals("3G,4G", ((TextView) detail.findViewById(R.id.tv_support_net)).getText().toString());
        click(detail.findViewById(R.id.btn_modify));

        // the guide prices fail to load at first; 重新加载 asks again
        Hawk.delete("session_id");
        final PublishFlowActivity edit = Robolectric.buildActivity(PublishFlowActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> edit.findViewById(R.id.tip_net_error).isShown());
        Hawk.put("session_id", session);
        click(edit.findViewById(R.id.tip_reload));
        waitFor(() -> ((TextView) edit.findViewById(R.id.tv_guide_pri)).getText().length() > 0);
        ((EditText) edit.findViewById(R.id.et_publish_num)).setText("200");
        ((CheckBox) edit.findViewById(R.id.cb_rule)).setChecked(true);
        // Editing changes the same listing object in place: both total and subTotal become 200.
        click(edit.findViewById(R.id.btn_publish));
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, l.total);
        assertEquals(200, l.subTotal);
        // The list screen, still open behind, refreshes after the edit and keeps one row, now
        // reading 200M.
        waitFor(() -> list.getAdapter().getCount() == 1
                && ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)).getText().toString().contains("\n200M\n"));

        final PublishDetailActivity again = Robolectric.buildActivity(PublishDetailActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_publish_num)).getText().length() > 0);
        click(again.findViewById(R.id.btn_del));
        // Deletion asks for confirmation first, and only the positive button goes on.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(again::isFinishing);
        // The listing is flagged deleted rather than removed from the listings list, and the open
        // list then empties.
        assertTrue(l.deleted);
        waitFor(() -> list.getAdapter().getCount() == 0);
    }
}
