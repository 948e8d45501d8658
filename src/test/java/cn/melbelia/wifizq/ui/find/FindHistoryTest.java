/*
 * Robolectric tests of the search history and the welfare hub. Each test adds search records owned
 * by the signed-in user from FindTestBase, builds a WelfareActivity, and checks either its list
 * rows and long-press delete or which activity each hub row starts.
 */
package cn.melbelia.wifizq.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Find;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.welfare.AlreadyFindDeviceActivity;
import cn.melbelia.wifizq.ui.mine.welfare.PresentActivity;
import cn.melbelia.wifizq.ui.mine.welfare.WelfareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindHistoryTest extends FindTestBase {

    /**
     * Adds a search with a fresh id and the current store time, and returns it so a test can check
     * its fields later. The tests pair type 1 with a 12-hex-digit MAC and type 3 with a phone
     * number, and the rows show them that way.
     */
    private Find.Search search(int type, String ident, int status) {
        Find.Search s = new Find.Search();
        s.id = b.store.nextId();
        s.uid = me.id;
        s.brand = "华为";
        s.type = type;
        s.ident = ident;
        s.status = status;
        s.createTime = b.store.now();
        b.find.searches.add(s);
        return s;
    }

    @Test
    public void theHistoryListsMySearchesAndDeletesOne() throws Exception {
        Find.Search done = search(1, "AABBCCDDEEFF", 4);
        // This search, added second, is row 0 of the list, and the status-4 one is row 1.
        search(3, "13900000005", 3);
        final WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        final ListView list = (ListView) welfare.findViewById(R.id.listView);
        // The list fills after setup, so the row count is awaited before any row is read.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View open = list.getAdapter().getView(0, null, list);
        // Status 3 shows as 查找中 and status 4, below, as 已确认找到.
        assertEquals("查找中", ((TextView) open.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("手机号:   13900000005", ((TextView) open.findViewById(R.id.tv_mac)).getText().toString());
        View confirmed = list.getAdapter().getView(1, null, list);
        assertEquals("已确认找到", ((TextView) confirmed.findViewById(R.id.tv_status)).getText().toString());
        // The stored MAC gets a colon after each byte pair, so AABBCCDDEEFF shows as
        // AA:BB:CC:DD:EE:FF.
        assertEquals("MAC地址:   AA:BB:CC:DD:EE:FF", ((TextView) confirmed.findViewById(R.id.tv_mac)).getText().toString());
        // Only the 20 prefix of the year is checked, so the assertion doesn't depend on the clock.
        assertTrue(((TextView) confirmed.findViewById(R.id.tv_date)).getText().toString().startsWith("查找日期:   20"));

        // Position and id 1 point at the confirmed row, and item 0 of the dialog this opens is the
        // delete action.
        list.getOnItemLongClickListener().onItemLongClick(list, confirmed, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The toast is awaited before counting; afterwards the stored search is only flagged
        // deleted, not removed from the searches list.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(done.deleted);
    }

    @Test
    public void theWelfareHubLeadsToGiftsAndToTheFinderOrTheFoundDevice() throws Exception {
        final WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // With no search stored yet, the find-device row opens FindMyDeviceActivity.
        click(welfare.findViewById(R.id.rl_present));
        assertEquals(PresentActivity.class.getName(), shadowOf(welfare).getNextStartedActivity().getComponent().getClassName());
        click(welfare.findViewById(R.id.rl_find_device));
        assertEquals(FindMyDeviceActivity.class.getName(), shadowOf(welfare).getNextStartedActivity().getComponent().getClassName());

        // A fresh WelfareActivity is built because the first one was set up before this status-1
        // search existed.
        Find.Search found = search(1, "AABBCCDDEEFF", 1);
        final WelfareActivity again = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        final TextView status = (TextView) again.findViewById(R.id.tv_find_status);
        // A filled tv_find_status shows that the search state loaded before the click, which then
        // routes to AlreadyFindDeviceActivity with the search id as the long extra id.
        waitFor(() -> status.getText().length() > 0);
        click(again.findViewById(R.id.rl_find_device));
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(AlreadyFindDeviceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(found.id, opened.getExtras().getLong("id"));
    }
}
