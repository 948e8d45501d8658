/*
 * Robolectric tests of the screen that lists the renters of one listing, run against the backend
 * object b shared with LeaseTestBase. A fresh listing is made before each test, renters are added
 * with renter() and put into a state by setting their status fields directly, and then open()
 * starts the screen for that listing. row() forces a layout so the ListView has child views, and
 * the tests then tap buttons in those rows. After each tap they wait until the share objects and
 * the re-drawn rows change.
 */
package cn.melbelia.wifizq.ui.lease;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Home;
import backend.Lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RentUserDetailActivityTest extends LeaseTestBase {
    private Home.Listing l;

    @Before
    public void aListing() {
        // Each test starts from its own listing, and its id is the one open() hands to the screen.
        l = listing("HomeNet", "A456023C7E10", 8);
    }

    private RentUserDetailActivity open() throws Exception {
        // The screen is told which listing to show only through the "id" extra.
        Intent intent = new Intent(app, RentUserDetailActivity.class).putExtra("id", l.id);
        final RentUserDetailActivity a = Robolectric.buildActivity(RentUserDetailActivity.class, intent).setup().get();
        // Loading is asynchronous, and rows read before tipLayout is GONE would be missing.
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() == View.GONE);
        return a;
    }

    /** The row of the renter record (newest first), laid out. */
    private static ViewGroup row(RentUserDetailActivity a, int position) {
        // A ListView creates row views only during layout, so it is measured and laid out by hand
        // at 480 by 6000 px, exactly. That is tall enough for every row in these tests, so
        // getChildAt(position) returns the row at that position rather than null.
        ListView list = a.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return (ViewGroup) list.getChildAt(position);
    }

    @Test
    public void seeWhoRentsWithARowForEachState() throws Exception {
        // Renters are added oldest to newest and the list shows newest first, so the rows come out
        // as paid, later, running, reported, fixing, expired, removed (positions 0 to 6).
        Home.Share removed = renter(l, "13900000008");
        removed.status = 4;
        Home.Share expired = renter(l, "13900000007");
        expired.endTime = b.store.now() - 1000;
        Home.Share fixing = renter(l, "13900000006");
        fixing.status = 2;
        fixing.excStatus = 3;
        fixing.excTime = b.store.now() + 2 * Lease.HOUR;
        fixing.reportTime = b.store.now();
        fixing.mark = "无网络信号";
        Home.Share reported = renter(l, "13900000005");
        reported.status = 2;
        reported.excStatus = 2;
        reported.mark = "其它";
        Home.Share running = renter(l, "13900000004");
        running.status = 2;
        Home.Share later = renter(l, "13900000003");
        later.status = 2;
        later.startTime = b.store.now() + 24 * Lease.HOUR;
        Home.Share paid = renter(l, "13900000002");
        // mac1 is a second address stored without colons, and the tv_mac_addr assertion expects a
        // different address, so the two are shown apart. Row 1, which has no mac1, hides
        // ll_mac_other_address.
        paid.mac1 = "AC:BC:32:11:22:44".replace(":", "");

        RentUserDetailActivity a = open();
        ViewGroup pay = row(a, 0);
        // The phone 13900000002 is masked to keep its first three and last four digits:
        // 139****0002.
        assertEquals("139****0002", ((TextView) pay.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("AC:BC:32:11:22:33", ((TextView) pay.findViewById(R.id.tv_mac_addr)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_mac_other_address).getVisibility());
        assertNotNull(pay.findViewById(R.id.btn_already_add));
        // Each state shows its own view: a future start has tv_start_time, running has
        // countDownView, a reported fault (excStatus 2) has btn_feed_back, a promised fix
        // (excStatus 3) has countDownViewDeal, and expired has btn_remove.
        assertNotNull(row(a, 1).findViewById(R.id.tv_start_time));
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.ll_mac_other_address).getVisibility());
        assertNotNull(row(a, 2).findViewById(R.id.countDownView));
        assertNotNull(row(a, 3).findViewById(R.id.btn_feed_back));
        assertEquals("其它", ((TextView) row(a, 3).findViewById(R.id.tv_report_error)).getText().toString());
        assertNotNull(row(a, 4).findViewById(R.id.countDownViewDeal));
        assertNotNull(row(a, 5).findViewById(R.id.btn_remove));
        // The removed renter (status 4) still counts as a row, which makes seven.
        assertEquals(7, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void iHaveAddedTheRentersMac() throws Exception {
        Home.Share paid = renter(l, "13900000002");
        RentUserDetailActivity a = open();
        row(a, 0).findViewById(R.id.btn_already_add).performClick();
        // The backend answers asynchronously. Confirming the MAC moves the share to status 2 with
        // excStatus 1, and the button disappears once the list reloads.
        waitFor(() -> paid.status == 2);
        // The null check covers the moment the list is rebuilding and has no row 0.
        waitFor(() -> row(a, 0) != null && row(a, 0).findViewById(R.id.btn_already_add) == null);
        assertEquals(1, paid.excStatus);
    }

    @Test
    public void promiseAFixTimeForAReportedFault() throws Exception {
        Home.Share reported = renter(l, "13900000002");
        reported.status = 2;
        reported.excStatus = 2;
        RentUserDetailActivity a = open();
        row(a, 0).findViewById(R.id.btn_feed_back).performClick();
        idle();
        // choose is an inherited helper that picks an entry of the time dialog; the assertion
        // below pins entry 2 to three hours.
        choose(2);
        waitFor(() -> reported.excStatus == 3);
        // now() has moved on since the request, so the gap falls a little short of whole hours.
        // Adding half an hour before the integer division rounds it, so 2h59m becomes (2h59m +
        // 30m) / 1h = 3.
        long hours = (reported.excTime - b.store.now() + Lease.HOUR / 2) / Lease.HOUR;
        assertEquals(3, hours);
        waitFor(() -> row(a, 0) != null && row(a, 0).findViewById(R.id.countDownViewDeal) != null);
    }

    @Test
    public void aFixTimeChosenThenCancelledIsNotSent() throws Exception {
        Home.Share reported = renter(l, "13900000002");
        reported.status = 2;
        reported.excStatus = 2;
        RentUserDetailActivity a = open();
        row(a, 0).findViewById(R.id.btn_feed_back).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // This selects position 4 without a view, and the negative button then cancels, so that
        // pick must not be kept.
        dialog.getListView().performItemClick(null, 4, 4);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // opened again, it shows 1小时 chosen; confirmed as it is
        row(a, 0).findViewById(R.id.btn_feed_back).performClick();
        idle();
        confirm();
        waitFor(() -> reported.excStatus == 3);
        // The same rounding as above yields 1, so the cancelled pick was not sent.
        assertEquals(1, (reported.excTime - b.store.now() + Lease.HOUR / 2) / Lease.HOUR);
    }

    @Test
    public void releaseAnExpiredRenterThenHideTheRecord() throws Exception {
        Home.Share expired = renter(l, "13900000002");
        expired.endTime = b.store.now() - 1000;
        RentUserDetailActivity a = open();
        // its MAC is still on the router: it cannot go yet
        ((ViewGroup) row(a, 0).getChildAt(0)).getChildAt(0).performClick();
        idle();
        // An expired renter whose MAC is still present cannot be hidden yet.
        assertEquals("请先移除MAC", latestDialogMessage());

        // Removing the MAC sets status 4. After that, the same tap asks for confirmation, and
        // confirming sets lessorDeleted, which drops the record from the list.
        row(a, 0).findViewById(R.id.btn_remove).performClick();
        waitFor(() -> expired.status == 4);
        waitFor(() -> row(a, 0) != null && row(a, 0).findViewById(R.id.btn_remove) == null);
        ((ViewGroup) row(a, 0).getChildAt(0)).getChildAt(0).performClick();
        idle();
        confirm();
        waitFor(() -> expired.lessorDeleted);
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void aRunningRentCannotBeHidden() throws Exception {
        // Status 2 with an end time not yet passed counts as a running rent.
        renter(l, "13900000002").status = 2;
        RentUserDetailActivity a = open();
        ((ViewGroup) row(a, 0).getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals("租用未到期，暂时无法删除", latestDialogMessage());
        // The only share added keeps status 2, so the refusal changed nothing.
        assertTrue(b.home.shares.get(0).status == 2);
    }
}
