/*
 * Tests the detail page of one running borrow. setUp seeds a listing and a borrow of it with
 * status 2. open() passes both ids as string extras and waits until the password is shown, which
 * marks the load as done. One test reports a fault and checks it can be reported only once. The
 * other renews through the package, rule and pay screens and checks that the same share is
 * extended.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
public class MyBorrowDetailActivityTest {
    private NetRun run;
    private Home.Listing listing;
    private Home.Share share;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        listing = run.listing("ZhangHome", "AABBCC000001");
        share = run.borrow(listing, 3, 24 * 30);
        share.status = 2;
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private MyBorrowDetailActivity open() throws Exception {
        MyBorrowDetailActivity activity = Robolectric.buildActivity(MyBorrowDetailActivity.class, new Intent()
                .putExtra("id", String.valueOf(listing.id)).putExtra("shareId", String.valueOf(share.id))).setup().get();
        final TextView pwd = activity.findViewById(R.id.tv_net_pwd);
        NetRun.until(() -> "secret88".equals(pwd.getText().toString()));
        return activity;
    }

    @Test
    public void aFaultIsReportedToTheLessorOnce() throws Exception {
        MyBorrowDetailActivity activity = open();
        // The other MAC shown is "0A:1B:2C:3D:4E:60", which differs from the listing's own MAC.
        assertEquals("0A:1B:2C:3D:4E:60", activity.<TextView>findViewById(R.id.tv_other_mac).getText().toString());
        final Button report = activity.findViewById(R.id.btn_report);
        NetRun.click(report);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // confirmed as offered: the first reason is the one checked
        assertEquals(0, reasons.getListView().getCheckedItemPosition());
        NetRun.click(reasons.getButton(DialogInterface.BUTTON_POSITIVE));
        NetRun.until(() -> !report.isEnabled());
        // Confirming sets excStatus to 2 and stores the first reason's text, 无网络信号, as the mark.
        assertEquals(2, share.excStatus);
        assertEquals("无网络信号", share.mark);

        // A newly opened page also shows the button disabled, so the reported state comes back
        // from the server and not only from the old view.
        assertFalse(open().findViewById(R.id.btn_report).isEnabled());
    }

    @Test
    public void aRunningBorrowIsRenewedOnItsOwnPackage() throws Exception {
        // the server lists no hourly package (type 2) for this network
        Home.Package third = run.b.home.packages.get(2);
        run.b.home.packages.remove(1);
        MyBorrowDetailActivity activity = open();
        NetRun.click(activity.findViewById(R.id.btn_continue));
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(String.valueOf(share.id), renew.getStringExtra("shareId"));
        // canChange is false, so the renewal keeps the borrow's own package.
        assertFalse(renew.getBooleanExtra("canChange", true));

        RentInfoActivity packages = Robolectric.buildActivity(RentInfoActivity.class, renew).setup().get();
        final TextView tc3 = packages.findViewById(R.id.tv_tc3);
        // The 套餐三 label appears only after the packages have loaded.
        NetRun.until(() -> "套餐三".equals(tc3.getText().toString()));
        NetRun.click(packages.findViewById(R.id.btn_next));
        // This screen's dialog is cast to the platform AlertDialog, not the support one used
        // elsewhere.
        NetRun.click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent confirm = shadowOf(packages).getNextStartedActivity();
        assertEquals(String.valueOf(share.id), confirm.getStringExtra("shareId"));
        assertEquals("0A:1B:2C:3D:4E:60", confirm.getStringExtra("other_mac"));
        assertEquals(String.valueOf(third.id), confirm.getStringExtra("tcId"));

        // pay for it from the wallet: the same borrow runs a month longer
        run.b.store.book(run.renter, "RECHARGE", "充值", 500);
        final long end = share.endTime;
        RentPayInfoActivity rule = Robolectric.buildActivity(RentPayInfoActivity.class, confirm).setup().get();
        ((CheckBox) rule.findViewById(R.id.cb_rule)).setChecked(true);
        NetRun.click(rule.findViewById(R.id.btn_pay));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(rule).getNextStartedActivity()).setup().get();
        NetRun.click(pay.findViewById(R.id.btn_pay));
        NetRun.until(() -> share.endTime > end);
        // Still one share: the renewal extends the existing borrow rather than adding a new one.
        assertEquals(1, run.b.home.shares.size());
        // Expects end plus 30 days (30 × 24 × 3,600,000 = 2,592,000,000 ms), within a tolerance of
        // two days.
        assertEquals(end + 30L * 24 * 3600000, share.endTime, 2 * 24 * 3600000L);
    }
}
