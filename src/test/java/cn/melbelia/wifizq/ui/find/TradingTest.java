/*
 * Robolectric tests of buying flow in the trading hall. offer seeds listings, hall opens
 * TradingHallActivity on 广州市 and waits for a given row count, and buyFrom taps a row and returns
 * the Intent it starts. The tests follow that Intent through TransactionDetailActivity,
 * FlowPayActivity and FlowPaySuccessActivity. Along the way they check the hall's city and
 * operator filters, the city picker, the retail quantity cap, wallet payment, the orders seen by
 * buyer and seller, and a non-wallet pay way. Some steps remove the Hawk session_id to force a
 * failed request and restore it before tapping reload.
 */
package cn.melbelia.wifizq.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import backend.Find;
import backend.Mine;
import backend.Store;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.ui.mine.flow.FlowTransactionOrderActivity;
import cn.melbelia.wifizq.ui.net.PayFailureActivity;
import cn.melbelia.wifizq.widget.QuantityView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TradingTest extends FindTestBase {

    /** A seller's offer, as save.json would keep it. */
    private Find.Listing offer(String phone, String city, String operator, int total, String price) {
        // Reuses the user with this phone if there is one, and adds one otherwise. This lets an
        // offer belong to the signed-in user, as in the first test.
        Store.User seller = b.store.userByPhone(phone);
        if (seller == null) {
            seller = b.store.addUser(phone, "123456");
        }
        Find.Listing l = new Find.Listing();
        l.id = b.store.nextId();
        l.uid = seller.id;
        l.province = "广东省";
        l.city = city;
        l.operator = operator;
        l.type = 1;
        l.simType = "3,4";
        l.total = total;
        l.subTotal = total;
        l.price = price;
        // createTime grows with the id, so each later offer gets a later time.
        l.createTime = b.store.now() + l.id;
        b.find.listings.add(l);
        return l;
    }

    private TradingHallActivity hall(final int rows) throws Exception {
        // Set before setup so every hall opens on 广州市.
        Hawk.put("trading_hall_city", "广州市");
        final TradingHallActivity hall = Robolectric.buildActivity(TradingHallActivity.class).setup().get();
        final ListView list = (ListView) hall.findViewById(R.id.listView);
        // The adapter can still be null before the first load, so it is checked before the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return hall;
    }

    private Intent buyFrom(TradingHallActivity hall, int row) {
        ListView list = (ListView) hall.findViewById(R.id.listView);
        // The returned Intent is the one the tests use to build TransactionDetailActivity.
        list.performItemClick(null, row, row);
        return shadowOf(hall).getNextStartedActivity();
    }

    /** The first row of the signed-in user's order list (我的订单): type 1 the buyer's tab, 2 the seller's. */
    private View firstOrder(int type) throws Exception {
        FlowTransactionOrderActivity a = Robolectric.buildActivity(FlowTransactionOrderActivity.class).setup().get();
        // A one-element array lets the lambda store the list it finds, since captured locals must
        // be effectively final.
        final ListView[] list = new ListView[1];
        waitFor(() -> {
            // Each check scans the fragments for the one whose type argument matches and whose
            // view exists, because a tab's view may not be created yet; the wait ends when that
            // list holds one row.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments().getInt("type") == type && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.listView);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
        });
        return list[0].getAdapter().getView(0, null, list[0]);
    }

    @Test
    public void theHallListsOtherSellersOffersInTheCityAndFiltersThem() throws Exception {
        offer("13900000001", "广州市", "1", 100, "{\"item50\":5,\"item100\":9}");
        offer("13900000002", "广州", "2", 200, "{\"item50\":4,\"item100\":8,\"item200\":15}");
        offer("13900000003", "长沙市", "1", 100, "{\"item50\":5,\"item100\":9}");
        offer(me.phone, "广州市", "1", 100, "{\"item50\":5,\"item100\":9}");
        // Only two of the four offers load, the ones from other sellers in 广州市 and 广州. The 长沙市
        // offer and the signed-in user's own offer are left out.
        TradingHallActivity hall = hall(2);
        ListView list = (ListView) hall.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("200M", ((TextView) row.findViewById(R.id.tv_flow_num)).getText().toString());
        // Row 0 is the 200M offer added second. tv_pri shows its item200 price of 15 for the full
        // 200M, and type 1 shows as 全国.
        assertEquals("15", ((TextView) row.findViewById(R.id.tv_pri)).getText().toString());
        assertEquals("全国", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());

        click(hall.findViewById(R.id.ll_operator));
        ListView operators = (ListView) hall.findViewById(R.id.operatorListView);
        assertEquals(View.VISIBLE, operators.getVisibility());
        // Item 1 of the operator list is 中国移动, which keeps only the operator "1" offer, the 100M
        // one.
        operators.performItemClick(null, 1, 1);
        assertEquals("中国移动", ((TextView) hall.findViewById(R.id.tv_operator)).getText().toString());
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("100M", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_flow_num)).getText().toString());
    }

    @Test
    public void pickingAnotherCityReloadsTheHall() throws Exception {
        offer("13900000003", "宁波市", "1", 100, "{\"item50\":5,\"item100\":9}");
        TradingHallActivity hall = hall(0);
        // The hall shows no rows, since the only offer is in 宁波市. tv_right starts
        // ChooseArea2Activity, and the pick Intent is kept to hand the result back later.
        click(hall.findViewById(R.id.tv_right));
        Intent pick = shadowOf(hall).getNextStartedActivity();

        final ChooseArea2Activity area = Robolectric.buildActivity(ChooseArea2Activity.class, pick).setup().get();
        assertEquals("当前城市：广州市", ((TextView) area.findViewById(R.id.tv_cur_city)).getText().toString());
        final ListView groups = (ListView) area.findViewById(R.id.listView);
        // The grouped city list must hold more than three groups before the search is tried.
        waitFor(() -> groups.getAdapter().getCount() > 3);
        // a miss, a match, a miss again: the label and the result list take turns
        EditText search = (EditText) area.findViewById(R.id.et_search);
        View unresult = area.findViewById(R.id.tv_unresult), results = area.findViewById(R.id.searchResultListView);
        for (String query : new String[]{"拉萨", "宁波", "拉萨"}) {
            search.setText(query);
            boolean found = query.equals("宁波");
            assertEquals(found ? View.GONE : View.VISIBLE, unresult.getVisibility());
            assertEquals(found ? View.VISIBLE : View.GONE, results.getVisibility());
        }
        search.setText("");
        // 宁波市 stands in the N group, after 南昌市, 南京市 and 南宁市
        View groupN = null;
        // The loop stops only when it finds the N group, so it relies on that group being in the
        // list.
        for (int i = 0; groupN == null; i++) {
            View g = groups.getAdapter().getView(i, null, groups);
            if ("N".equals(((TextView) g.findViewById(R.id.tv_name)).getText().toString())) groupN = g;
        }
        GridView cities = (GridView) groupN.findViewById(R.id.gridview);
        // Index 3 is the fourth city of the N grid. Clicking its name finishes the picker with the
        // city in the result's city extra.
        click(cities.getAdapter().getView(3, null, cities).findViewById(R.id.tv_name));
        assertTrue(area.isFinishing());
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("宁波市", result.getStringExtra("city"));

        // The result is delivered by hand with the pick Intent. The hall then reloads for 宁波市,
        // shows its one offer and stores the city under trading_hall_city.
        shadowOf(hall).receiveResult(pick, Activity.RESULT_OK, result);
        final ListView list = (ListView) hall.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("宁波市", Hawk.get("trading_hall_city"));
    }

    @Test
    public void theRetailQuantityIsCappedAtTheStock() throws Exception {
        offer("13900000001", "广州市", "1", 100, "{\"item50\":5,\"item100\":9}");
        Intent detail = buyFrom(hall(1), 0);
        TransactionDetailActivity a = Robolectric.buildActivity(TransactionDetailActivity.class, detail).setup().get();
        // rb_zero_sale selects retail by tiers. After ticking the 50 tier, a press on the third
        // child of its quantity view leaves the count at 2.
        click(a.findViewById(R.id.rb_zero_sale));
        click(a.findViewById(R.id.cb_name_50));
        click(((ViewGroup) a.findViewById(R.id.quantityView50)).getChildAt(2));
        assertEquals("2", ((QuantityView) a.findViewById(R.id.quantityView50)).editText.getText().toString());
        // The retail total is count times tier price, 2 × 5 = 10.0, while wholesale shows the
        // offer's 100M price of 9 with no decimal.
        assertEquals("¥10.0", ((TextView) a.findViewById(R.id.tv_pri)).getText().toString());
        // the total follows the sale mode: the offer's price, then the ticked tiers again
        click(a.findViewById(R.id.rb_whole_sale));
        assertEquals("¥9", ((TextView) a.findViewById(R.id.tv_pri)).getText().toString());
        click(a.findViewById(R.id.rb_zero_sale));
        assertEquals("¥10.0", ((TextView) a.findViewById(R.id.tv_pri)).getText().toString());
        // Two 50M units use up all 100M of stock, so the 100 tier is disabled and view_50_right is
        // shown; clicking it opens the 超出可购额度 dialog instead of adding a unit.
        assertFalse(a.findViewById(R.id.cb_name_100).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_50_right).getVisibility());
        click(a.findViewById(R.id.view_50_right));
        AlertDialog full = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("超出可购额度啦，不能再加啦", ((TextView) full.findViewById(android.R.id.message)).getText().toString());

        ((EditText) a.findViewById(R.id.et_phone_num)).setText("13700000000");
        click(a.findViewById(R.id.btn_pay));
        // The buy passes a MyPublishFlowDto extra holding the retail flag, the 50-tier count and
        // the entered phone.
        MyPublishFlowDto chosen = (MyPublishFlowDto) shadowOf(a).getNextStartedActivity().getSerializableExtra("myPublishFlowDto");
        assertTrue(chosen.isZero());
        assertEquals(2, chosen.getItem50Num());
        assertEquals("13700000000", chosen.getPhoneNum());
    }

    @Test
    public void theWalletPaysForTheFlowAndTheOfferIsBoughtOut() throws Exception {
        Find.Listing l = offer("13900000001", "广州市", "1", 100, "{\"item50\":5,\"item100\":9}");
        // A balance of 20 covers the 9 price and drops to 11 after paying.
        me.balance = 20;
        Intent detail = buyFrom(hall(1), 0);
        TransactionDetailActivity a = Robolectric.buildActivity(TransactionDetailActivity.class, detail).setup().get();
        ((EditText) a.findViewById(R.id.et_phone_num)).setText("13700000000");
        click(a.findViewById(R.id.btn_pay));
        Intent payIntent = shadowOf(a).getNextStartedActivity();

        final FlowPayActivity pay = Robolectric.buildActivity(FlowPayActivity.class, payIntent).setup().get();
        assertEquals("9.0元", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        // The pay button is clicked only after the wallet line shows the loaded balance.
        waitFor(() -> "余额支付(¥20.0)".equals(((TextView) pay.findViewById(R.id.tv_wallet_pay)).getText().toString()));
        click(pay.findViewById(R.id.btn_pay));
        waitFor(pay::isFinishing);
        assertEquals(11.0, me.balance, 0.001);
        // Buying the whole offer drops its subTotal to 0 and records one flow order in state 1.
        assertEquals(0, l.subTotal);
        Mine.FlowOrder o = b.mine.flowOrders.get(0);
        assertEquals(1, o.state);

        // the order check fails at first; 重新加载 asks again
        String session = Hawk.get("session_id");
        Hawk.delete("session_id");
        final FlowPaySuccessActivity done = Robolectric.buildActivity(FlowPaySuccessActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        waitFor(() -> done.findViewById(R.id.tip_net_error).isShown());
        Hawk.put("session_id", session);
        click(done.findViewById(R.id.tip_reload));
        // The success page shows the stored order's sn once the reloaded order check succeeds.
        waitFor(() -> ("订单编号：" + o.sn).equals(((TextView) done.findViewById(R.id.tv_order_no)).getText().toString()));
        assertEquals("你已成功支付9.0元", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());

        // Paying again from the same Intent is refused with 参数不完整 and creates no second order.
        // hall(0) then shows the bought-out offer no longer listed.
        final FlowPayActivity again = Robolectric.buildActivity(FlowPayActivity.class, payIntent).setup().get();
        click(again.findViewById(R.id.btn_pay));
        waitFor(() -> "参数不完整".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, b.mine.flowOrders.size());
        hall(0);

        // Type 1 is the buyer's tab, with one row for 100M at 9.0元.
        View bought = firstOrder(1);
        assertEquals("100M", ((TextView) bought.findViewById(R.id.tv_quantity)).getText().toString());
        assertEquals("9.0元", ((TextView) bought.findViewById(R.id.tv_pri)).getText().toString());
        // The session is switched to a login for the seller so firstOrder(2) reads the seller's
        // tab, which names the buyer by nickname and shows 未完成.
        Hawk.put("session_id", b.store.login(b.store.users.get(l.uid)));
        View sold = firstOrder(2);
        assertEquals(me.nickname, ((TextView) sold.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未完成", ((TextView) sold.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void theSuccessPageAddsUpEveryTickedTier() throws Exception {
        // The success page sums count × price over the ticked tiers: 2 × 5 + 1 × 80 = 90.0.
        MyPublishFlowDto bought = new MyPublishFlowDto();
        bought.setCheckItem50(true);
        bought.setItem50Num(2);
        bought.setItem50Pri(5);
        bought.setCheckItem1000(true);
        bought.setItem1000Num(1);
        bought.setItem1000Pri(80);
        // The page is built straight from an Intent carrying an orderId and the DTO, without going
        // through a purchase.
        Intent paid = new Intent().putExtra("orderId", "1").putExtra("myPublishFlowDto", bought);
        FlowPaySuccessActivity done = Robolectric.buildActivity(FlowPaySuccessActivity.class, paid).setup().get();
        assertEquals("你已成功支付90.0元", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void otherPayWaysAnswerUnpaid() throws Exception {
        Find.Listing l = offer("13900000001", "广州市", "1", 100, "{\"item50\":5,\"item100\":9}");
        Intent detail = buyFrom(hall(1), 0);
        TransactionDetailActivity a = Robolectric.buildActivity(TransactionDetailActivity.class, detail).setup().get();
        ((EditText) a.findViewById(R.id.et_phone_num)).setText("13700000000");
        click(a.findViewById(R.id.btn_pay));

        final FlowPayActivity pay = Robolectric.buildActivity(FlowPayActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Choosing rl_alipay instead of the wallet starts PayFailureActivity. The order stays in
        // state 0 and the offer's subTotal stays 100.
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.btn_pay));
        // peekNextStartedActivity checks without consuming the Intent, so getNextStartedActivity
        // can still read it below.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PayFailureActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, b.mine.flowOrders.get(0).state);
        assertEquals(100, l.subTotal);
    }
}
