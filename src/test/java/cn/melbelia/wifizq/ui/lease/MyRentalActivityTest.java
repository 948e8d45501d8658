/*
 * Tests the owner's listing screen: pages of ten listings shown newest first, renter counts, the
 * red dot for renters waiting on the owner, and swipe-to-delete with its confirmation or refusal.
 * It also covers a delete that fails after the screen has closed, and the tutorial link. The
 * helpers lay the ListView out at a fixed size and feed it sequences of touch events, so the swipe
 * menu and the pull-up load run through real touch handling.
 */
package cn.melbelia.wifizq.ui.lease;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRentalActivityTest extends LeaseTestBase {

    /**
     * The screen is ready either when its loading tip hides or when the empty-list tip is shown.
     */
    private MyRentalActivity open() throws Exception {
        final MyRentalActivity a = Robolectric.buildActivity(MyRentalActivity.class).setup().get();
        final View tip = a.findViewById(R.id.tipLayout);
        waitFor(() -> tip.getVisibility() == View.GONE || a.<View>findViewById(R.id.tip_empty).isShown());
        return a;
    }

    /** The list's row at position, laid out (the swipe row holds the menu first, then the content). */
    private static ViewGroup row(ListView list, int position) {
        // The list is laid out tall, so rows get views. The position is turned into a child index
        // relative to the first visible row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger put down at (x, y) moves ten steps of (stepX, stepY) and lifts. */
    private static void drag(View v, float x, float y, float stepX, float stepY) {
        // All events share one down time. The moves are 16 ms apart and the lift comes at 200 ms,
        // ending where the tenth move did.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + stepX * i, y + stepY * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + stepX * 10, y + stepY * 10, 0));
    }

    /** A finger swipes the row left from its top part, uncovering 删除 (no screen opens), and taps it. */
    private static void swipeDelete(MyRentalActivity a, int position) throws InterruptedException {
        ListView list = a.findViewById(R.id.lv_rental);
        ViewGroup row = row(list, position);
        // The drag starts halfway down the row's ll_top part, measured from the row's top inside
        // the list.
        float y = row.getTop() + row.findViewById(R.id.ll_top).getHeight() / 2f;
        // Starting at x=400, ten steps of -30 move the finger 300 px left, to x=100.
        drag(list, 400, y, -30, 0);
        idle();
        // A swipe must not count as a tap, which would open the listing's detail.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The menu is the row's first child, and the delete label is the menu's first child.
        TextView delete = (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        assertTrue(delete.isShown());
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        idle();
    }

    @Test
    public void myListingsComeInPagesWithTheirRenters() throws Exception {
        // Eleven listings, Net0 to Net10, with MACs ending 00 to 10, so the first page of ten
        // leaves one for page two.
        for (int i = 0; i < 11; i++) {
            listing("Net" + i, String.format("A456023C7E%02d", i), 3);
        }
        // The last one added, Net10, must head the list, so the newest listing comes first.
        Home.Listing newest = b.home.listings.get(10);
        renter(newest, "13900000002");
        MyRentalActivity a = open();
        ListView list = a.findViewById(R.id.lv_rental);
        assertEquals(10, list.getAdapter().getCount());
        ViewGroup first = row(list, 0);
        assertEquals("Net10", ((TextView) first.findViewById(R.id.tv_net_name)).getText().toString());
        assertEquals("A4:56:02:3C:7E:10", ((TextView) first.findViewById(R.id.tv_mac)).getText().toString());
        // One renter out of a limit of 3.
        assertEquals("1/3", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        // the owner must add the new renter's MAC: red dot
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_red_circle).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.view_red_circle).getVisibility());

        // pull up at the end of the list for the next page
        View refresh = a.findViewById(R.id.refresh_layout);
        // The refresh layout needs its own measure and layout before it handles touches.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 4000);
        // From y=3500, ten steps of -40 pull up 400 px, to y=3100.
        drag(refresh, 240, 3500, 0, -40);
        waitFor(() -> list.getAdapter().getCount() == 11);
        // page is read straight from the activity, and is 2 after the second load.
        assertEquals(2, a.page);
    }

    @Test
    public void deleteAListingNobodyRents() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        MyRentalActivity a = open();
        ListView list = a.findViewById(R.id.lv_rental);
        swipeDelete(a, 0);
        assertEquals("您确定要删除吗？", latestDialogMessage());
        confirm();
        // l.deleted is set by the backend, so this waits for the server to act.
        waitFor(() -> l.deleted);
        waitFor(() -> a.<View>findViewById(R.id.tip_empty).isShown());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void leaveWhileADeleteGoesOutOffline() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        ActivityController<MyRentalActivity> c = Robolectric.buildActivity(MyRentalActivity.class).setup();
        // With the backend stopped before the delete, the request can only fail.
        b.stop();
        c.get().del(l.id);
        // The screen is destroyed before the failure can come back.
        c.pause().stop().destroy();
        // the failure comes back to the closed screen
        settle();
        // Nothing was deleted, and settling the failure threw nothing.
        assertFalse(l.deleted);
    }

    @Test
    public void aListingWithRentersIsNotDeleted() throws Exception {
        Home.Listing l = listing("HomeNet", "A456023C7E10", 3);
        renter(l, "13900000002");
        MyRentalActivity a = open();
        swipeDelete(a, 0);
        // With a renter, the swipe's delete brings up a refusal message instead of the
        // confirmation, so nothing is confirmed.
        assertEquals("有出租人时不能删除", latestDialogMessage());
        assertFalse(l.deleted);
    }

    @Test
    public void theTutorialPageOpens() throws Exception {
        MyRentalActivity a = open();
        // tv_right opens WebViewActivity with a title extra and an article URL.
        a.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("使用教程", next.getStringExtra("title"));
        String url = next.getStringExtra("url");
        assertTrue(url, url.endsWith("constant/article/view/44.jhtml"));
    }
}
