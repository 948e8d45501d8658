/*
 * Tests the borrowed-networks list. It seeds a running borrow (status 2) and an expired one
 * (status 4). The swipe menu's delete refuses the running borrow with a dialog. It deletes the
 * expired one after confirmation, which sets borrowerDeleted and leaves one row. Tapping the
 * remaining row opens its detail with shareId.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
public class MyBorrowActivityTest {
    /**
     * A fresh NetRun is made before each test and stopped after it, so nothing it started outlives
     * the test.
     */
    private NetRun run;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The row's swipe menu button "删除". */
    private static View deleteButton(View row) {
        // Relies on the row's layout: its first child is the menu group, and that group's first
        // child is the delete button.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        return menu.getChildAt(0);
    }

    @Test
    public void onlyARemovedBorrowCanBeDeletedAndThenLeavesTheList() throws Exception {
        Home.Share running = run.borrow(run.listing("Running", "AABBCC000001"), 1, 24 * 30);
        running.status = 2;
        Home.Share removed = run.borrow(run.listing("Finished", "AABBCC000002"), 2, 4);
        // Moves the store clock 5 × 3,600,000 ms (5 hours) forward before the borrow is marked
        // status 4, and the list then shows that row as 已到期.
        run.b.store.advance(5 * 3600000L);
        removed.status = 4;

        MyBorrowActivity activity = Robolectric.buildActivity(MyBorrowActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.rv_borrow);
        NetRun.until(() -> list.getChildCount() == 2);
        // The expired Finished borrow is listed first, at child 0.
        assertEquals("Finished", ((TextView) list.getChildAt(0).findViewById(R.id.tv_net_name)).getText().toString());
        assertEquals("已到期", ((TextView) list.getChildAt(0).findViewById(R.id.tv_remain)).getText().toString());

        NetRun.click(deleteButton(list.getChildAt(1)));
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        // The positive button only closes the refusal; the running borrow stays in the list.
        NetRun.click(refused.getButton(DialogInterface.BUTTON_POSITIVE));

        NetRun.click(deleteButton(list.getChildAt(0)));
        NetRun.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the toast and the row count together, so the list has also refreshed after the
        // delete.
        NetRun.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertTrue(removed.borrowerDeleted);
        assertEquals("Running", ((TextView) list.getChildAt(0).findViewById(R.id.tv_net_name)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The share id is passed as a string extra, not a long.
        assertEquals(String.valueOf(running.id), detail.getStringExtra("shareId"));
    }
}
