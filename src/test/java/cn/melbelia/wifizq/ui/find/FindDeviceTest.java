/*
 * Walks the lost-device flow end to end against the backend: reporting a MAC in
 * WriteMacAddrActivity, the search state on FindMyDeviceActivity, a report of the device's
 * location, the reward payment, and the final status kept in b.find. report() is the shared driver
 * for the submit form. Each test then reads the backend's searches list to check what reached the
 * server. Statuses 4 and 5 and isRecord 0 are the values expected after confirming the find, after
 * backing out of the reward, and after an unpaid reward.
 */
package cn.melbelia.wifizq.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.Accounts;
import backend.Find;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dialog.HintDialog;
import cn.melbelia.wifizq.ui.mine.welfare.AlreadyFindDeviceActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.sharesdk.framework.ClientActivity;

import com.library.tool.EventCenter;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindDeviceTest extends FindTestBase {

    /** A user added the device to his list (api/PerCenter/addMac.json). */
    private void addedBySomeone(String mac) {
        // Adds the MAC to a freshly registered user's list; without this, a reported MAC is
        // treated as unregistered, as the second test shows.
        Accounts.Mac m = new Accounts.Mac();
        m.macAddr = mac;
        b.accounts.macsOf(b.store.addUser("13900000009", "123456")).add(m);
    }

    /** Picks a brand in the screen's own dialog, fills the MAC, agrees and submits. */
    private WriteMacAddrActivity report(Intent intent, int brand, String mac) {
        // Opens the form with the given intent (null for none) and picks item brand in the brand
        // dialog, as both position and id, confirming it. It then types the MAC, ticks the rules
        // box and submits. It returns without waiting, so callers wait for the outcome.
        WriteMacAddrActivity a = Robolectric.buildActivity(WriteMacAddrActivity.class, intent).setup().get();
        click(a.findViewById(R.id.cv_device_brand));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, brand, brand);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) a.findViewById(R.id.et_mac_addr)).setText(mac);
        ((CheckBox) a.findViewById(R.id.cb_rule)).setChecked(true);
        click(a.findViewById(R.id.btn_commit));
        return a;
    }

    @Test
    public void reportingALostDeviceStartsTheSearch() throws Exception {
        addedBySomeone("AA:BB:CC:DD:EE:FF");
        final FindMyDeviceActivity find = Robolectric.buildActivity(FindMyDeviceActivity.class).setup().get();
        final Button top = (Button) find.findViewById(R.id.btn_top);
        waitFor(() -> "寻找我的设备".equals(top.getText().toString()));
        click(top);
        // The intent FindMyDeviceActivity started is kept, so it can be passed to the form and
        // later answered through receiveResult.
        Intent next = shadowOf(find).getNextStartedActivity();

        final WriteMacAddrActivity write = report(next, 1, "aabbccddeeff");
        // The form shows "aabbccddeeff" as colon-separated upper case, while the backend stores
        // the ident as "AABBCCDDEEFF". Brand item 1 is expected to be "三星" and the search type 1.
        assertEquals("AA:BB:CC:DD:EE:FF", ((EditText) write.findViewById(R.id.et_mac_addr)).getText().toString());
        waitFor(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        Find.Search s = b.find.searches.get(0);
        assertEquals("三星", s.brand);
        assertEquals("AABBCCDDEEFF", s.ident);
        assertEquals(1, s.type);

        // Returns RESULT_OK for the started intent, as the framework would when the form finishes.
        // The screen is then expected to show the searching state with its top button disabled.
        shadowOf(find).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> "寻找中...".equals(top.getText().toString()));
        assertFalse(top.isEnabled());
        assertEquals("回到首页", ((Button) find.findViewById(R.id.btn_bottom)).getText().toString());
    }

    @Test
    public void anUnregisteredDeviceOffersToShareAndASecondReportIsRefused() throws Exception {
        // A MAC nobody has added is answered with a HintDialog naming it, and no search is stored.
        WriteMacAddrActivity unknown = report(null, 2, "112233445566");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textshow);
        assertEquals("112233445566未在平台注册，请先注册再进行找回设备的操作", content.getText().toString());
        assertTrue(b.find.searches.isEmpty());
        // 去分享: once the link is handed to the platform's client, the screen is no longer blocked
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        GridView platforms = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        platforms.performItemClick(null, 0, 0);
        assertEquals(ClientActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, unknown.findViewById(R.id.tipLayout).getVisibility());

        addedBySomeone("112233445566");
        final WriteMacAddrActivity first = report(null, 2, "112233445566");
        waitFor(first::isFinishing);
        // Reporting the same MAC while its search is open is refused with the "已经提交" toast. The
        // form stays open and the searches list keeps one entry.
        final WriteMacAddrActivity second = report(null, 2, "112233445566");
        waitFor(() -> "已经提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(1, b.find.searches.size());
    }

    @Test
    public void aReportOfTheDeviceShowsItFoundAndTheWalletPaysTheReward() throws Exception {
        addedBySomeone("AABBCCDDEEFF");
        report(null, 2, "aabbccddeeff");
        waitFor(() -> b.find.searches.size() == 1);
        final FindMyDeviceActivity find = Robolectric.buildActivity(FindMyDeviceActivity.class).setup().get();
        waitFor(() -> "寻找中...".equals(((Button) find.findViewById(R.id.btn_top)).getText().toString()));

        // The location is reported for the colon form of the MAC. Posting RECEIVE_JPUSH_MESSAGE
        // makes the screen react as it would to a push, and it is expected to open
        // AlreadyFindDeviceActivity.
        b.find.locationReported("AA:BB:CC:DD:EE:FF", 23.1, 113.3, "天河区示例路1号");
        EventBus.getDefault().post(new EventCenter<>(EventBusConst.RECEIVE_JPUSH_MESSAGE));
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent opened = shadowOf(find).getNextStartedActivity();
        assertEquals(AlreadyFindDeviceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("查看", ((Button) find.findViewById(R.id.btn_bottom)).getText().toString());

        final AlreadyFindDeviceActivity found = Robolectric.buildActivity(AlreadyFindDeviceActivity.class, opened).setup().get();
        final Button pay = (Button) found.findViewById(R.id.btn_pay_or_find);
        waitFor(() -> "打赏".equals(pay.getText().toString()));
        click(pay);
        Intent reward = shadowOf(found).getNextStartedActivity();
        // The reward is expected to be 50.0; with the wallet at 80, paying from it leaves 80 − 50
        // = 30.
        assertEquals(50.0, reward.getExtras().getDouble("amount"), 0.001);
        // Set after the reward intent exists but before the pay screen loads, so the wallet label
        // reads "余额支付(¥80.0)".
        me.balance = 80;

        final cn.melbelia.wifizq.ui.mine.welfare.RewardPayMethodActivity method =
                Robolectric.buildActivity(cn.melbelia.wifizq.ui.mine.welfare.RewardPayMethodActivity.class, reward).setup().get();
        waitFor(() -> ((TextView) method.findViewById(R.id.tv_wallet_pay)).getText().toString().equals("余额支付(¥80.0)"));
        click(method.findViewById(R.id.rl_wallet));
        click(method.findViewById(R.id.btn_pay));
        waitFor(method::isFinishing);
        assertEquals(30.0, me.balance, 0.001);
        assertEquals("cn.melbelia.wifizq.ui.mine.welfare.RewardSuccessActivity",
                shadowOf(method).getNextStartedActivity().getComponent().getClassName());

        // Opened without an intent, it is expected to load the paid search by itself and show the
        // reported address. Confirming the find in its dialog finishes it and leaves status 4.
        final AlreadyFindDeviceActivity paid = Robolectric.buildActivity(AlreadyFindDeviceActivity.class).setup().get();
        waitFor(() -> "找到了我的设备".equals(((Button) paid.findViewById(R.id.btn_pay_or_find)).getText().toString()));
        assertEquals("天河区示例路1号", ((TextView) paid.findViewById(R.id.tv_tip_msg)).getText().toString());
        click(paid.findViewById(R.id.btn_pay_or_find));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(paid::isFinishing);
        assertEquals(4, b.find.searches.get(0).status);
    }

    @Test
    public void otherPayWaysAnswerUnpaidAndBackDropsTheReward() throws Exception {
        addedBySomeone("AABBCCDDEEFF");
        report(null, 2, "aabbccddeeff");
        waitFor(() -> b.find.searches.size() == 1);
        // Here the location is reported with the MAC written without colons.
        b.find.locationReported("AABBCCDDEEFF", 23.1, 113.3, "天河区示例路1号");
        Find.Search s = b.find.searches.get(0);
        // The pay screen's intent is built by hand from the search's amount and id, without going
        // through AlreadyFindDeviceActivity.
        Intent reward = new Intent().putExtra("amount", s.amount).putExtra("searchId", s.id);

        final cn.melbelia.wifizq.ui.mine.welfare.RewardPayMethodActivity method =
                Robolectric.buildActivity(cn.melbelia.wifizq.ui.mine.welfare.RewardPayMethodActivity.class, reward).setup().get();
        // Alipay is chosen; RewardFailureActivity is expected, and the search gets no record
        // (isRecord stays 0).
        click(method.findViewById(R.id.rl_alipay));
        click(method.findViewById(R.id.btn_pay));
        waitFor(() -> shadowOf(method).peekNextStartedActivity() != null);
        assertEquals("cn.melbelia.wifizq.ui.mine.welfare.RewardFailureActivity",
                shadowOf(method).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, s.isRecord);

        // back after the status failed to load just closes the screen
        Hawk.delete("session_id");
        final AlreadyFindDeviceActivity early = Robolectric.buildActivity(AlreadyFindDeviceActivity.class).setup().get();
        waitFor(() -> early.findViewById(R.id.tip_net_error).getVisibility() == View.VISIBLE);
        click(early.findViewById(R.id.iv_back));
        assertTrue(early.isFinishing());
        Hawk.put("session_id", b.store.login(me));
        final AlreadyFindDeviceActivity found = Robolectric.buildActivity(AlreadyFindDeviceActivity.class).setup().get();
        waitFor(() -> "打赏".equals(((Button) found.findViewById(R.id.btn_pay_or_find)).getText().toString()));
        // Back from a loaded reward screen is expected to drop the reward: the screen finishes
        // once the backend has set status 5.
        click(found.findViewById(R.id.iv_back));
        waitFor(found::isFinishing);
        assertEquals(5, s.status);
    }

    @Test
    public void aSearchNobodyReportsFailsAndMayBeStartedAgain() throws Exception {
        addedBySomeone("AABBCCDDEEFF");
        report(null, 2, "aabbccddeeff");
        waitFor(() -> b.find.searches.size() == 1);
        // Moves the store's clock forward by Find.SEARCH_TIMEOUT + 1, so the open search counts as
        // expired.
        b.store.advance(Find.SEARCH_TIMEOUT + 1);
        final FindMyDeviceActivity find = Robolectric.buildActivity(FindMyDeviceActivity.class).setup().get();
        final Button bottom = (Button) find.findViewById(R.id.btn_bottom);
        waitFor(() -> "再次寻找我的设备".equals(bottom.getText().toString()));
        assertEquals("寻找失败...", ((Button) find.findViewById(R.id.btn_top)).getText().toString());
        click(bottom);
        // The bottom button starts a new report with the intent it fired. Once that is submitted,
        // a second search is stored next to the failed one.
        final WriteMacAddrActivity again = report(shadowOf(find).getNextStartedActivity(), 2, "aabbccddeeff");
        waitFor(again::isFinishing);
        assertEquals(2, b.find.searches.size());
    }
}
