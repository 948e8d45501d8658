/*
 * Drives the wallet screens against ledger entries booked in the store. It covers the balance
 * view, the paged per-kind money details with error reload, a recharge that is never paid, and
 * withdrawal. Withdrawal checks its form in a fixed order, then the server checks the live balance
 * and refuses while another withdrawal is pending. started() peeks rather than consumes, so
 * waitFor can poll it repeatedly.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import backend.Mine;
import backend.Store;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.MineScreenTest;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineScreenTest {

    /**
     * peekNextStartedActivity leaves the intent queued, so waitFor can call this many times. It
     * returns null until some activity has been started.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void walletShowsTheLedgerBalance() throws Exception {
        b.store.book(user, "INCOME", "WiFi出租收入", 12.5);
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> "12.5".equals(text(a, R.id.tv_money)));

        click(a, R.id.btn_details);
        assertEquals(MoneyDetailsActivity.class.getName(), started(a));
    }

    @Test
    public void moneyDetailsPageEachKindOnItsOwnTab() throws Exception {
        // Books incomes of 1 through 11 and then one PAY of -3, so the income tab needs two pages
        // and the pay tab holds one row.
        for (int i = 1; i <= 11; i++) {
            b.store.book(user, "INCOME", "收入" + i, i);
        }
        b.store.book(user, "PAY", "寻找设备打赏", -3);
        MoneyDetailsActivity a = Robolectric.buildActivity(MoneyDetailsActivity.class).setup().get();
        MineChangeFragment recharge = a.fragments.get(0);
        MineChangeFragment income = a.fragments.get(2);
        MineChangeFragment pay = a.fragments.get(3);
        // The income tab first shows 10 of the 11 entries, so a page holds 10. The recharge tab
        // has no entries, and the test also waits for its tipLayout to exist.
        waitFor(() -> income.adapter != null && income.adapter.getCount() == 10
                && pay.adapter != null && pay.adapter.getCount() == 1 && recharge.tipLayout != null
                && recharge.adapter.getCount() == 0);
        // The entry booked last, 收入11, is listed first.
        assertEquals("收入11", income.adapter.getItem(0).getContent());
        assertEquals(-3.0, pay.adapter.getItem(0).getAmount(), 0);

        // Loading page 2 adds the 11th entry and advances page from 1 to 2.
        income.getData(income.page + 1);
        waitFor(() -> income.adapter.getCount() == 11);
        assertEquals(2, income.page);
        // a failed pull-up shows the net error; its reload starts again from page 1
        Hawk.delete("session_id");
        income.getData(income.page + 1);
        waitFor(() -> income.tipLayout.getVisibility() == View.VISIBLE);
        // A fresh login restores the session, so the reload can succeed. It loads only page 1
        // again, hence 10 rows rather than 11.
        Hawk.put("session_id", b.store.login(user));
        income.tipLayout.findViewById(R.id.tip_reload).performClick();
        waitFor(() -> income.tipLayout.getVisibility() == View.GONE);
        assertEquals(10, income.adapter.getCount());
        // rb_expand switches the pager to index 3, the same index as the pay fragment.
        click(a, R.id.rb_expand);
        assertEquals(3, a.viewPager.getCurrentItem());
    }

    @Test
    public void rechargeStaysUnpaidAndEndsOnTheFailureScreen() throws Exception {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(a, R.id.btn_pay);
        // An empty amount is rejected locally with a dialog before any payment order exists.
        assertEquals("请输入有效金额！", dialogMessage());

        type(a, R.id.et_money, "10");
        // Choosing rl_alipay makes the order use "alipayMobilePaymentPlugin". The payment never
        // completes, so the flow ends on ChangeDefeatedActivity, and the order stays unpaid while
        // the balance and ledger stay untouched.
        click(a, R.id.rl_alipay);
        click(a, R.id.btn_pay);
        waitFor(() -> ChangeDefeatedActivity.class.getName().equals(started(a)));
        Mine.PayOrder order = b.mine.payOrders.get(0);
        assertEquals("alipayMobilePaymentPlugin", order.plugin);
        assertEquals(10.0, order.amount, 0);
        assertFalse(order.paid);
        assertEquals(0.0, user.balance, 0);
        assertEquals(0, b.store.ledger.size());
    }

    @Test
    public void withdrawChecksTheFormInOrderThenBooksTheWithdrawal() throws Exception {
        b.store.book(user, "INCOME", "WiFi出租收入", 50);
        // The wallet is kept as a controller so it can be stopped now and restarted at the end,
        // which checks that resuming reloads the balance.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        waitFor(() -> "50.0".equals(text(wallet.get(), R.id.tv_money)));
        wallet.pause().stop();
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        waitFor(() -> "可提现金额50.0".equals(text(a, R.id.tv_can_withdraws_money)));

        // Form checks run in this order: amount against balance (50.01 > 50.0), then the payee
        // name, then the rules checkbox. Each later check is reached only after the earlier field
        // is fixed.
        type(a, R.id.et_withdraws_money, "50.01");
        click(a, R.id.btn_withdrawals);
        assertEquals("提现金额需小于等于账户余额", dialogMessage());
        type(a, R.id.et_withdraws_money, "50");
        click(a, R.id.btn_withdrawals);
        assertEquals("请输入收款方客户名称", dialogMessage());
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_open_bank_mater, "天河支行");
        type(a, R.id.et_bank_no, "6222020200001234");
        click(a, R.id.btn_withdrawals);
        assertEquals("请阅读提现规则", dialogMessage());

        ((CheckBox) a.findViewById(R.id.cb_choose)).setChecked(true);
        // a bank tapped and then cancelled is not what a later 确定 takes
        click(a, R.id.ll_bank_name);
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps item 1 and then cancels. After reopening and confirming, the shown bank is 中国工商银行
        // rather than the cancelled pick.
        banks.getListView().performItemClick(null, 1, 1);
        banks.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        click(a, R.id.ll_bank_name);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("中国工商银行", text(a, R.id.tv_bank_name));
        click(a, R.id.btn_withdrawals);
        waitFor(() -> DepositSuccessActivity.class.getName().equals(started(a)));
        assertEquals(0.0, user.balance, 0);
        // Index 1 is used because index 0 holds the seeded income. The content joins the bank name
        // with the last four digits of 6222020200001234, giving "(1234)".
        Store.LedgerEntry e = b.store.ledger.get(1);
        assertEquals("WITHDRAW", e.kind);
        assertEquals("提现至中国工商银行(1234)", e.content);
        assertEquals(-50.0, e.amount, 0);
        assertEquals("天河支行", b.mine.withdrawals.get(0).bank);
        // The withdrawal also leaves one unread message for the user.
        assertEquals(1, b.store.unread(user.id));
        wallet.restart().resume();
        // Restarting and resuming the stopped wallet refetches the balance, which is now 0.0.
        waitFor(() -> "0.0".equals(text(wallet.get(), R.id.tv_money)));
    }

    @Test
    public void serverRefusesOverTheBalanceAndWhileOneIsPending() throws Exception {
        b.store.book(user, "INCOME", "WiFi出租收入", 50);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        waitFor(() -> "可提现金额50.0".equals(text(a, R.id.tv_can_withdraws_money)));
        // The PAY of -40 is booked after the form has loaded 50.0, so the screen still allows 50
        // but the server sees only 10.
        b.store.book(user, "PAY", "流量交易", -40);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_open_bank_mater, "天河支行");
        type(a, R.id.et_bank_no, "6222020200001234");
        ((CheckBox) a.findViewById(R.id.cb_choose)).setChecked(true);

        type(a, R.id.et_withdraws_money, "50");
        click(a, R.id.btn_withdrawals);
        // The server refuses 50 with 余额不足, and a request for 6 then succeeds, which leaves 10 - 6
        // = 4.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_withdraws_money, "6");
        click(a, R.id.btn_withdrawals);
        waitFor(() -> DepositSuccessActivity.class.getName().equals(started(a)));

        DepositActivity again = Robolectric.buildActivity(DepositActivity.class).setup().get();
        waitFor(() -> "可提现金额4.0".equals(text(again, R.id.tv_can_withdraws_money)));
        type(again, R.id.et_withdraws_money, "4");
        type(again, R.id.et_name, "张三");
        type(again, R.id.et_open_bank_mater, "天河支行");
        type(again, R.id.et_bank_no, "6222020200001234");
        ((CheckBox) again.findViewById(R.id.cb_choose)).setChecked(true);
        click(again, R.id.btn_withdrawals);
        waitFor(() -> "有未完成的提现订单".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses the second request because the first withdrawal is still pending, so
        // the balance stays at 4.0.
        assertEquals(4.0, user.balance, 0);
    }
}
