/*
 * Drives RefreshLayout with synthetic vertical drags over an empty ListView laid out at 480×800,
 * and records in a string which refresh callbacks fire. A downward drag should fire the pull-down
 * callback only when the direction allows TOP, and an upward drag the pull-up callback only when
 * it allows BOTTOM. Once a refresh starts, further drags should fire nothing until
 * setRefreshing(false).
 */
package com.library.widget.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's own one needs the whole app
@Config(application = Application.class)
public class RefreshLayoutTest {

    private RefreshLayout layout;
    /**
     * Each callback appends its tag, so one string shows both which refreshes fired and in what
     * order.
     */
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        layout = new RefreshLayout(app);
        // an empty list is at its top and at its bottom at once
        layout.addView(new ListView(app));
        layout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                calls.append("down;");
            }

            @Override
            public void onPullUpToRefresh() {
                calls.append("up;");
            }
        });
        // Gives the layout a real 480×800 size before any touch arrives, because a new view
        // measures as zero.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    /**
     * A finger drag from fromY to toY in small steps.
     */
    private void drag(float fromY, float toY) {
        // Every event shares the down time t; the MOVE events come 16 ms apart and the UP at t +
        // 200.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // For example, drag(100, 500) moves through y = 140, 180, … 500 in steps of 40 pixels.
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 240, toY, 0));
    }

    @Test
    public void topFiresPullDownOnlyAndNothingMoreWhileRefreshing() {
        layout.setDirection(RefreshLayoutDirection.TOP);
        // An upward drag fires nothing while the direction is TOP.
        drag(500, 200);
        assertEquals("", calls.toString());
        drag(100, 500);
        assertEquals("down;", calls.toString());
        assertTrue(layout.isRefreshing());
        // Pulling again while still refreshing adds no call.
        drag(100, 500);
        assertEquals("down;", calls.toString());
        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
        // a short pull springs back without refreshing
        drag(100, 140);
        assertEquals("down;", calls.toString());
    }

    @Test
    public void bottomFiresPullUpOnlyAndBothFiresEither() {
        layout.setDirection(RefreshLayoutDirection.BOTTOM);
        // A downward drag fires nothing while the direction is BOTTOM.
        drag(100, 500);
        assertEquals("", calls.toString());
        drag(500, 100);
        assertEquals("up;", calls.toString());
        layout.setRefreshing(false);
        // MyBorrowActivity switches the direction between pages
        layout.setDirection(RefreshLayoutDirection.BOTH);
        // With BOTH, a down drag and then an up drag each fire once, because setRefreshing(false)
        // ends the first refresh in between.
        drag(100, 500);
        layout.setRefreshing(false);
        drag(500, 100);
        assertEquals("up;down;up;", calls.toString());
    }
}
