/*
 * Shows one published data-traffic offer and lets the buyer take either the whole amount at its
 * total price or, in zero-sale mode, pick counts of 50, 100, 200, 300, 500 and 1000 M packs. The
 * combined size of the chosen packs may not exceed the offer's subTotal. The MyPublishFlowDto read
 * from the launch bundle is the shared state: checkbox and quantity listeners write each pack's
 * checked flag and count into it. filter then recomputes which packs are enabled and which overlay
 * views are shown, and computePri redraws the total. On pay, the phone number is validated, the
 * mode and number are stored in the same dto, and it is handed on to FlowPayActivity.
 */
package cn.melbelia.wifizq.ui.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.enums.FlowTypeEnum;
import cn.melbelia.wifizq.enums.OperatorEnum;
import cn.melbelia.wifizq.widget.QuantityView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

public class TransactionDetailActivity extends BasicActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.tv_flow_num)
    TextView tvFlowNum;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.tv_support_net_left)
    TextView tvSupportNetLeft;
    @Bind(R.id.tv_support_net)
    TextView tvSupportNet;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.rb_whole_sale)
    RadioButton rbWholeSale;
    @Bind(R.id.tv_wholesale_pri)
    TextView tvWholesalePri;
    @Bind(R.id.rb_zero_sale)
    RadioButton rbZeroSale;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.cb_rule)
    CheckBox cbRule;
    @Bind(R.id.tv_flow_transaction_rule)
    TextView tvFlowTransactionRule;
    @Bind(R.id.tv_pri)
    TextView tvPri;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Each pack size N (50, 100, 200, 300, 500, 1000) has a checkbox cbNameN, a QuantityView
     * quantityViewN, a price label tvPriN and two overlay views viewNLeft and viewNRight. The 50
     * and 200 sets are declared further down but follow the same pattern.
     */
    @Bind(R.id.cb_name_100)
    CheckBox cbName100;
    @Bind(R.id.quantityView100)
    QuantityView quantityView100;
    @Bind(R.id.tv_pri100)
    TextView tvPri100;
    @Bind(R.id.cb_name_300)
    CheckBox cbName300;
    @Bind(R.id.quantityView300)
    QuantityView quantityView300;
    @Bind(R.id.tv_pri300)
    TextView tvPri300;
    @Bind(R.id.cb_name_500)
    CheckBox cbName500;
    @Bind(R.id.quantityView500)
    QuantityView quantityView500;
    @Bind(R.id.tv_pri500)
    TextView tvPri500;
    @Bind(R.id.cb_name_1000)
    CheckBox cbName1000;
    @Bind(R.id.quantityView1000)
    QuantityView quantityView1000;
    @Bind(R.id.tv_pri1000)
    TextView tvPri1000;
    /**
     * Overlay views whose visibility the filter methods toggle. The right ones also receive taps
     * through onAddClick, which explains in a dialog why the count cannot grow.
     */
    @Bind(R.id.view_100_left)
    View view100Left;
    @Bind(R.id.view_100_right)
    View view100Right;
    @Bind(R.id.view_300_left)
    View view300Left;
    @Bind(R.id.view_300_right)
    View view300Right;
    @Bind(R.id.view_500_left)
    View view500Left;
    @Bind(R.id.view_500_right)
    View view500Right;
    @Bind(R.id.view_1000_left)
    View view1000Left;
    @Bind(R.id.view_1000_right)
    View view1000Right;
    @Bind(R.id.view_zero_root)
    View viewZeroRoot;
    @Bind(R.id.cb_name_50)
    CheckBox cbName50;
    @Bind(R.id.quantityView50)
    QuantityView quantityView50;
    @Bind(R.id.view_50_left)
    View view50Left;
    @Bind(R.id.view_50_right)
    View view50Right;
    @Bind(R.id.tv_pri50)
    TextView tvPri50;
    @Bind(R.id.cb_name_200)
    CheckBox cbName200;
    @Bind(R.id.quantityView200)
    QuantityView quantityView200;
    @Bind(R.id.view_200_left)
    View view200Left;
    @Bind(R.id.view_200_right)
    View view200Right;
    @Bind(R.id.tv_pri200)
    TextView tvPri200;
    /**
     * The only state the screen keeps. It is set in onGetBundle and then changed in place by the
     * listeners (checked flags, counts, per-pack prices, zero flag and phone number), so the
     * object passed to FlowPayActivity carries the buyer's choices. The methods below dereference
     * it without a null check.
     */
    private MyPublishFlowDto myPublishFlowDto;

    /**
     * Static entry point. The dto travels as a Serializable, and the key string must match the one
     * onGetBundle reads back.
     */
    public static void open(@NonNull BasicActivity activity, MyPublishFlowDto myPublishFlowDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPublishFlowDto", myPublishFlowDto);
        activity.startActivity(bundle, TransactionDetailActivity.class);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        // Reads back the object open stored under the same key. A missing key yields null, which
        // fillData then dereferences, and any other stored type fails the cast with
        // ClassCastException.
        myPublishFlowDto = (MyPublishFlowDto) bundle.getSerializable("myPublishFlowDto");
    }

    @Override
    protected int getViewId() {
        // Layout whose ids the view binder looks up; every bound id must exist in it.
        return R.layout.activity_transaction_detail;
    }

    /**
     * One-time setup: the title, the mode listener, the scroll position, and then fillData, which
     * fills the offer and wires the per-pack controls.
     */
    @Override
    protected void init() {
        tvTitle.setText("交易详情");
        // Either radio button changes rbZeroSale's state, so the total follows the mode both ways.
        rbZeroSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the total depends on the mode. filter is not rerun, so the packs' enabled
                // states stay as they were when the mode flips.
                computePri();
            }
        });

        // Puts the scroll position back at the top before the content is filled.
        scrollView.smoothScrollTo(0, 0);
        fillData();

    }

    /**
     * Fills the fixed offer fields, resets every count to 0, wires the checkbox and quantity
     * listeners and parses the per-pack prices. It then runs computePri and filter(true) once, so
     * the first total and pack states match the reset counts.
     */
    private void fillData() {
        String name = "";

        // A null or empty operator code becomes 0 before the lookup. A non-numeric code throws
        // NumberFormatException from parseInt, which is not caught here.
        switch (OperatorEnum.getEnumByCode(CheckUtil.isNull(myPublishFlowDto.getOperator()) ? 0 : Integer.parseInt(myPublishFlowDto.getOperator()))) {
            case CHINA_MOBILE:
                ivPicture.setImageResource(R.drawable.pay_move_logo);
                // The name line joins the nickname, the operator name, the FlowTypeEnum text for
                // the dto's type and the traffic suffix, separated as written.
                name = myPublishFlowDto.getNickName() + " 中国移动 " + FlowTypeEnum.getStrByCode(myPublishFlowDto.getType()) + "流量";
                break;
            case CHINA_TELECOM:
                ivPicture.setImageResource(R.drawable.pay_tele_logo);
                name = myPublishFlowDto.getNickName() + " 中国电信 " + FlowTypeEnum.getStrByCode(myPublishFlowDto.getType()) + "流量";
                break;
            // Every enum value other than the two above lands here and gets the third logo and
            // operator name.
            default:
                ivPicture.setImageResource(R.drawable.pay_unic_logo);
                name = myPublishFlowDto.getNickName() + " 中国联通 " + FlowTypeEnum.getStrByCode(myPublishFlowDto.getType()) + "流量";
                break;

        }
        tvName.setText(name);

        // subTotal is the offer size in M. It is also the cap that filter checks the chosen packs
        // against.
        tvFlowNum.setText(myPublishFlowDto.getSubTotal() + "M 流量");
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the network label from the digits in simType, in the fixed order 2, 3, 4, 5, with
        // "/" only between entries. For simType "34" the label is "3G/4G"; with none of those
        // digits it is empty. simType must not be null, or contains throws NullPointerException.
        if (myPublishFlowDto.getSimType().contains("2")) {
            stringBuffer.append("2G");
        }
        if (myPublishFlowDto.getSimType().contains("3")) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("/");
            }
            stringBuffer.append("3G");
        }
        if (myPublishFlowDto.getSimType().contains("4")) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("/");
            }
            stringBuffer.append("4G");
        }
        if (myPublishFlowDto.getSimType().contains("5")) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("/");
            }
            stringBuffer.append("5G");
        }
        tvSupportNet.setText(stringBuffer);
        // Whole-sale price label: totalPrice 30 and subTotal 1000 give "30元/1000M".
        tvWholesalePri.setText(myPublishFlowDto.getTotalPrice() + "元/" + myPublishFlowDto.getSubTotal() + "M");
        // The quantity text fields cannot be typed into. Counts change through QuantityView's own
        // controls and the setNum calls here.
        quantityView50.editText.setEnabled(false);
        quantityView100.editText.setEnabled(false);
        quantityView200.editText.setEnabled(false);
        quantityView300.editText.setEnabled(false);
        quantityView500.editText.setEnabled(false);
        quantityView1000.editText.setEnabled(false);

        // A floor of 0 lets an unchecked pack show 0. The checkbox listeners raise the floor to 1
        // while the pack is checked.
        quantityView50.setMinNum(0);
        quantityView100.setMinNum(0);
        quantityView200.setMinNum(0);
        quantityView300.setMinNum(0);
        quantityView500.setMinNum(0);
        quantityView1000.setMinNum(0);



        // These resets run before any OnNumChangeListener is attached below, so they do not reach
        // the dto through those listeners.
        quantityView50.setNum("0");
        quantityView100.setNum("0");
        quantityView200.setNum("0");
        quantityView300.setNum("0");
        quantityView500.setNum("0");
        quantityView1000.setNum("0");


        // The same pattern repeats for each size. The listener records the checked flag in the
        // dto, then sets count and floor to 1 when checked or 0 when unchecked, so a checked pack
        // always has at least one unit. filter(true) then re-judges every pack with the checkbox
        // rules, and computePri sums the new total.
        cbName50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before the click listener runs, so isChecked already
                // holds the new state that goes into the dto.
                myPublishFlowDto.setCheckItem50(cbName50.isChecked());
                if (cbName50.isChecked()) {
                    quantityView50.setNum("1");
                    quantityView50.setMinNum(1);
                } else {
                    quantityView50.setNum("0");
                    quantityView50.setMinNum(0);
                }
                // filter reads the dto's flags and counts, so it has to come after setCheckItem50
                // and the count reset above.
                filter(true);
                computePri();
            }
        });
        cbName100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPublishFlowDto.setCheckItem100(cbName100.isChecked());
                if (cbName100.isChecked()) {
                    quantityView100.setNum("1");
                    quantityView100.setMinNum(1);
                } else {
                    quantityView100.setNum("0");
                    quantityView100.setMinNum(0);
                }
                filter(true);
                computePri();
            }
        });
        cbName200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPublishFlowDto.setCheckItem200(cbName200.isChecked());
                if (cbName200.isChecked()) {
                    quantityView200.setNum("1");
                    quantityView200.setMinNum(1);
                } else {
                    quantityView200.setNum("0");
                    quantityView200.setMinNum(0);
                }
                filter(true);
                computePri();
            }
        });
        cbName300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPublishFlowDto.setCheckItem300(cbName300.isChecked());
                if (cbName300.isChecked()) {
                    quantityView300.setNum("1");
                    quantityView300.setMinNum(1);
                } else {
                    quantityView300.setNum("0");
                    quantityView300.setMinNum(0);
                }
                filter(true);
                computePri();

            }
        });
        cbName500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPublishFlowDto.setCheckItem500(cbName500.isChecked());
                if (cbName500.isChecked()) {
                    quantityView500.setNum("1");
                    quantityView500.setMinNum(1);
                } else {
                    quantityView500.setNum("0");
                    quantityView500.setMinNum(0);
                }
                filter(true);
                computePri();

            }
        });
        cbName1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPublishFlowDto.setCheckItem1000(cbName1000.isChecked());
                if (cbName1000.isChecked()) {
                    quantityView1000.setNum("1");
                    quantityView1000.setMinNum(1);
                } else {
                    quantityView1000.setNum("0");
                    quantityView1000.setMinNum(0);
                }
                filter(true);
                computePri();

            }
        });
        // Each quantity listener stores the new count in the dto, updates that pack's price label,
        // re-runs filter with the count-change rules and refreshes the total.
        quantityView50.setOnNumChangeListener(new QuantityView.OnNumChangeListener() {
            @Override
            public void onNuberChange(QuantityView cartQuantityView, EditText editText, int num) {
                myPublishFlowDto.setItem50Num(num);
                // The label shows the unit price when the count is 0, and count times unit price
                // otherwise. With price 6, count 3 shows "18元" and count 0 shows "6元".
                tvPri50.setText(((myPublishFlowDto.getItem50Num() == 0 ? 1 : myPublishFlowDto.getItem50Num()) * myPublishFlowDto.getItem50Pri()) + "元");

                // false selects onNumChangeFilterNew, which reacts only to the new sum and does
                // not redo the checkbox-driven overlay layout.
                filter(false);
                computePri();
            }
        });
        quantityView100.setOnNumChangeListener(new QuantityView.OnNumChangeListener() {
            @Override
            public void onNuberChange(QuantityView cartQuantityView, EditText editText, int num) {
                myPublishFlowDto.setItem100Num(num);
                tvPri100.setText(((myPublishFlowDto.getItem100Num() == 0 ? 1 : myPublishFlowDto.getItem100Num()) * myPublishFlowDto.getItem100Pri()) + "元");

                filter(false);
                computePri();
            }
        });
        quantityView200.setOnNumChangeListener(new QuantityView.OnNumChangeListener() {
            @Override
            public void onNuberChange(QuantityView cartQuantityView, EditText editText, int num) {
                myPublishFlowDto.setItem200Num(num);
                tvPri200.setText(((myPublishFlowDto.getItem200Num() == 0 ? 1 : myPublishFlowDto.getItem200Num()) * myPublishFlowDto.getItem200Pri()) + "元");

                filter(false);
                computePri();
            }
        });
        quantityView300.setOnNumChangeListener(new QuantityView.OnNumChangeListener() {
            @Override
            public void onNuberChange(QuantityView cartQuantityView, EditText editText, int num) {
                myPublishFlowDto.setItem300Num(num);
                tvPri300.setText(((myPublishFlowDto.getItem300Num() == 0 ? 1 : myPublishFlowDto.getItem300Num()) * myPublishFlowDto.getItem300Pri()) + "元");

                filter(false);
                computePri();
            }
        });
        quantityView500.setOnNumChangeListener(new QuantityView.OnNumChangeListener() {
            @Override
            public void onNuberChange(QuantityView cartQuantityView, EditText editText, int num) {
                myPublishFlowDto.setItem500Num(num);
                tvPri500.setText(((myPublishFlowDto.getItem500Num() == 0 ? 1 : myPublishFlowDto.getItem500Num()) * myPublishFlowDto.getItem500Pri()) + "元");

                filter(false);
                computePri();
            }
        });
        quantityView1000.setOnNumChangeListener(new QuantityView.OnNumChangeListener() {
            @Override
            public void onNuberChange(QuantityView cartQuantityView, EditText editText, int num) {
                myPublishFlowDto.setItem1000Num(num);
                tvPri1000.setText(((myPublishFlowDto.getItem1000Num() == 0 ? 1 : myPublishFlowDto.getItem1000Num()) * myPublishFlowDto.getItem1000Pri()) + "元");

                filter(false);
                computePri();
            }
        });
        // Each price is parsed in its own try. A missing price object or a non-numeric string
        // leaves only that pack's price at whatever the dto already held, and the other packs
        // still get theirs.
        try {
            myPublishFlowDto.setItem50Pri(Integer.parseInt(myPublishFlowDto.getPriceDto().getItem50()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPublishFlowDto.setItem100Pri(Integer.parseInt(myPublishFlowDto.getPriceDto().getItem100()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPublishFlowDto.setItem200Pri(Integer.parseInt(myPublishFlowDto.getPriceDto().getItem200()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPublishFlowDto.setItem300Pri(Integer.parseInt(myPublishFlowDto.getPriceDto().getItem300()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPublishFlowDto.setItem500Pri(Integer.parseInt(myPublishFlowDto.getPriceDto().getItem500()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPublishFlowDto.setItem1000Pri(Integer.parseInt(myPublishFlowDto.getPriceDto().getItem1000()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The first labels show the plain unit price, matching the count-0 case of the quantity
        // listeners.
        tvPri50.setText(String.format("%1$s元", myPublishFlowDto.getItem50Pri() + ""));
        tvPri100.setText(String.format("%1$s元", myPublishFlowDto.getItem100Pri() + ""));
        tvPri200.setText(String.format("%1$s元", myPublishFlowDto.getItem200Pri() + ""));
        tvPri300.setText(String.format("%1$s元", myPublishFlowDto.getItem300Pri() + ""));
        tvPri500.setText(String.format("%1$s元", myPublishFlowDto.getItem500Pri() + ""));
        tvPri1000.setText(String.format("%1$s元", myPublishFlowDto.getItem1000Pri() + ""));

        // Prices must be parsed before this first computePri. filter(true) then sets each pack's
        // enabled state and overlays from the all-zero counts.
        computePri();
        filter(true);
    }

    /**
     * Handles pay, back and the rules link; the binder routes exactly these three ids here.
     */
    @OnClick({R.id.btn_pay, R.id.iv_back, R.id.tv_flow_transaction_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The phone check comes first, so an invalid number blocks payment in both modes.
                if (!CheckUtil.checkPhone(etPhoneNum.getText().toString())) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // The mode is saved on the dto so FlowPayActivity sees it. Whole-sale mode skips
                // the selection check that follows, because it buys the full offer.
                myPublishFlowDto.setZero(rbZeroSale.isChecked());
                // In zero-sale mode at least one pack flag must be set. Counts are not checked
                // here, since a checked pack has a floor of 1.
                if (rbZeroSale.isChecked() && !myPublishFlowDto.isCheckItem50() && !myPublishFlowDto.isCheckItem100() && !myPublishFlowDto.isCheckItem200()
                        && !myPublishFlowDto.isCheckItem300() && !myPublishFlowDto.isCheckItem500() && !myPublishFlowDto.isCheckItem1000()) {
                    showMessage("请选择您要购买的流量");
                    return;
                }

                // The number is stored only after both checks pass, right before the dto is handed
                // on.
                myPublishFlowDto.setPhoneNum(etPhoneNum.getText().toString());
                FlowPayActivity.open(this, myPublishFlowDto);
                break;
            case R.id.tv_flow_transaction_rule:
                // Opens the rules page in the library's WebViewActivity, titled with the rules
                // label and loaded from UseTutorialApi's address.
                WebViewActivity.open(context, "流量交易规则", UseTutorialApi.FLOW_TRANSACTION_REGULAR);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Sums unit price times count over checked packs only, so an unchecked pack adds nothing even
     * with a non-zero count. In zero-sale mode that sum is shown; otherwise the offer's fixed
     * totalPrice is shown.
     */
    private void computePri() {
        // A float sum prints with a decimal part. Pack 50 at price 5 with count 2 plus pack 100 at
        // price 8 with count 1 gives 18.0, shown as "¥18.0".
        float pri = 0;
        if (myPublishFlowDto.isCheckItem50()) {

            pri += myPublishFlowDto.getItem50Pri() * myPublishFlowDto.getItem50Num();
        }
        if (myPublishFlowDto.isCheckItem100()) {

            pri += myPublishFlowDto.getItem100Pri() * myPublishFlowDto.getItem100Num();
        }
        if (myPublishFlowDto.isCheckItem200()) {

            pri += myPublishFlowDto.getItem200Pri() * myPublishFlowDto.getItem200Num();
        }
        if (myPublishFlowDto.isCheckItem300()) {

            pri += myPublishFlowDto.getItem300Pri() * myPublishFlowDto.getItem300Num();
        }
        if (myPublishFlowDto.isCheckItem500()) {

            pri += myPublishFlowDto.getItem500Pri() * myPublishFlowDto.getItem500Num();
        }
        if (myPublishFlowDto.isCheckItem1000()) {

            pri += myPublishFlowDto.getItem1000Pri() * myPublishFlowDto.getItem1000Num();
        }
        if (rbZeroSale.isChecked()) {
            tvPri.setText(String.format("¥%1$s", pri));
        } else {
            // Whole-sale mode ignores the pack selection entirely.
            tvPri.setText(String.format("¥%1$s", myPublishFlowDto.getTotalPrice()));
        }
    }


    /**
     * Computes how many M are already chosen and passes that, with the offer cap, to one of two
     * rule sets. true is used after a checkbox toggle or the first fill, false after a count
     * change.
     */
    private void filter(boolean isCheckBoxFilter) {
        int toalFlow = myPublishFlowDto.getSubTotal();
        int curFlowNum = 0;
        // Only checked packs count. With 50 checked at count 2 and 200 checked at count 1, the sum
        // is 2*50 + 1*200 = 300.
        curFlowNum = (myPublishFlowDto.isCheckItem50() ? myPublishFlowDto.getItem50Num() * 50 : 0)
                + (myPublishFlowDto.isCheckItem100() ? myPublishFlowDto.getItem100Num() * 100 : 0)
                + (myPublishFlowDto.isCheckItem200() ? myPublishFlowDto.getItem200Num() * 200 : 0)
                + (myPublishFlowDto.isCheckItem300() ? myPublishFlowDto.getItem300Num() * 300 : 0)
                + (myPublishFlowDto.isCheckItem500() ? myPublishFlowDto.getItem500Num() * 500 : 0)
                + (myPublishFlowDto.isCheckItem1000() ? myPublishFlowDto.getItem1000Num() * 1000 : 0);


        LogUtil.simpleLog("500num" + myPublishFlowDto.getItem500Num());
        if (isCheckBoxFilter) {
            checkBoxFilterNew(toalFlow, curFlowNum);
        } else {

            onNumChangeFilterNew(toalFlow, curFlowNum);

        }

    }

    /**
     * 在确定可不可以点击的时候调用的
     */
    private void checkBoxFilter(int toalFlow, int curFlowNum) {

        LogUtil.simpleLog("totalFlow=" + toalFlow + "curFlowNum=" + curFlowNum);

        if (cbName100.isEnabled()) {
            if (cbName100.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view100Left.setVisibility(View.GONE);
                if ((curFlowNum + 100) <= toalFlow) {

                    view100Right.setVisibility(View.GONE);

                } else {

                    view100Right.setVisibility(View.VISIBLE);

                }
            } else {
                view100Left.setVisibility(View.VISIBLE);
                view100Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem100Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 100 + curFlowNum) > toalFlow) {
                    cbName100.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem100Num() == 0 ? 1 : myPublishFlowDto.getItem100Num()) * 100 + curFlowNum) <= toalFlow) {
                cbName100.setEnabled(true);
                view100Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem100Num()) * 100 + curFlowNum + 100) <= toalFlow) {
                    view100Right.setVisibility(View.VISIBLE);
                }
            }
        }

        if (cbName300.isEnabled()) {
            if (cbName300.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view300Left.setVisibility(View.GONE);
                if ((curFlowNum + 300) <= toalFlow) {

                    view300Right.setVisibility(View.GONE);

                } else {

                    view300Right.setVisibility(View.VISIBLE);

                }
            } else {
                view300Left.setVisibility(View.VISIBLE);
                view300Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem300Num() > 0 ? myPublishFlowDto.getItem300Num() : 1) * 300 + curFlowNum) > toalFlow) {
                    cbName300.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem300Num() == 0 ? 1 : myPublishFlowDto.getItem300Num()) * 300 + curFlowNum) <= toalFlow) {
                cbName300.setEnabled(true);
                view300Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem300Num()) * 300 + curFlowNum + 300) <= toalFlow) {
                    view300Right.setVisibility(View.VISIBLE);
                }
            }
        }

        if (cbName500.isEnabled()) {
            if (cbName500.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view500Left.setVisibility(View.GONE);
                if ((curFlowNum + 500) <= toalFlow) {

                    view500Right.setVisibility(View.GONE);

                } else {

                    view500Right.setVisibility(View.VISIBLE);

                }
            } else {
                view500Left.setVisibility(View.VISIBLE);
                view500Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem500Num() > 0 ? myPublishFlowDto.getItem500Num() : 1) * 500 + curFlowNum) > toalFlow) {
                    cbName500.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem500Num() == 0 ? 1 : myPublishFlowDto.getItem500Num()) * 500 + curFlowNum) <= toalFlow) {
                cbName500.setEnabled(true);
                view500Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem500Num()) * 500 + curFlowNum + 500) <= toalFlow) {
                    view500Right.setVisibility(View.VISIBLE);
                }
            }
        }

        if (cbName1000.isEnabled()) {
            if (cbName1000.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view1000Left.setVisibility(View.GONE);
                if ((curFlowNum + 1000) <= toalFlow) {

                    view1000Right.setVisibility(View.GONE);

                } else {

                    view1000Right.setVisibility(View.VISIBLE);

                }
            } else {
                view1000Left.setVisibility(View.VISIBLE);
                view1000Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem1000Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 1000 + curFlowNum) > toalFlow) {
                    cbName1000.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem1000Num() == 0 ? 1 : myPublishFlowDto.getItem1000Num()) * 1000 + curFlowNum) <= toalFlow) {
                cbName1000.setEnabled(true);
                view1000Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem1000Num()) * 1000 + curFlowNum + 1000) <= toalFlow) {
                    view1000Right.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Re-judges every pack after a checkbox change. For an enabled, checked pack the left overlay
     * is hidden, and the right one is hidden only while one more unit still fits under the cap. An
     * enabled, unchecked pack shows both overlays and is disabled if even one unit would pass the
     * cap. A disabled pack is enabled again once its count, or one unit when the count is 0, fits.
     */
    private void checkBoxFilterNew(int toalFlow, int curFlowNum) {

        // All six packs are judged against the same curFlowNum. Nothing in this method changes the
        // dto, so the order of the blocks does not affect the outcome.
        LogUtil.simpleLog("totalFlow=" + toalFlow + "curFlowNum=" + curFlowNum);

        if (cbName50.isEnabled()) {
            if (cbName50.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view50Left.setVisibility(View.GONE);
                // With cap 300 and sum 250, adding 50 gives exactly 300, so the plus side stays
                // free. At sum 260 it would give 310, and the right overlay is shown.
                if ((curFlowNum + 50) <= toalFlow) {

                    view50Right.setVisibility(View.GONE);

                } else {

                    view50Right.setVisibility(View.VISIBLE);

                }
            } else {
                view50Left.setVisibility(View.VISIBLE);
                view50Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem50Num() > 0 ? myPublishFlowDto.getItem50Num() : 1) * 50 + curFlowNum) > toalFlow) {
                    // With cap 300 and sum 250, the 100 pack is disabled (1*100 + 250 = 350) but
                    // the 50 pack is not (exactly 300).
                    cbName50.setEnabled(false);

                }
            }
        } else {
            // Uses the current count, or 1 for a zero count, so a pack reset to 0 comes back as
            // soon as one unit fits.
            if (((myPublishFlowDto.getItem50Num() == 0 ? 1 : myPublishFlowDto.getItem50Num()) * 50 + curFlowNum) <= toalFlow) {
                cbName50.setEnabled(true);
                view50Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem50Num()) * 50 + curFlowNum + 50) <= toalFlow) {
                    view50Right.setVisibility(View.VISIBLE);
                }
            }
        }


        // The 100 block applies the same rules as the 50 one. The 200, 300, 500 and 1000 blocks
        // below differ only in size and fields.
        if (cbName100.isEnabled()) {
            if (cbName100.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view100Left.setVisibility(View.GONE);
                if ((curFlowNum + 100) <= toalFlow) {

                    view100Right.setVisibility(View.GONE);

                } else {

                    view100Right.setVisibility(View.VISIBLE);

                }
            } else {
                view100Left.setVisibility(View.VISIBLE);
                view100Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem100Num() > 0 ? myPublishFlowDto.getItem100Num() : 1) * 100 + curFlowNum) > toalFlow) {
                    cbName100.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem100Num() == 0 ? 1 : myPublishFlowDto.getItem100Num()) * 100 + curFlowNum) <= toalFlow) {
                cbName100.setEnabled(true);
                view100Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem100Num()) * 100 + curFlowNum + 100) <= toalFlow) {
                    view100Right.setVisibility(View.VISIBLE);
                }
            }
        }


        if (cbName200.isEnabled()) {
            if (cbName200.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view200Left.setVisibility(View.GONE);
                if ((curFlowNum + 200) <= toalFlow) {

                    view200Right.setVisibility(View.GONE);

                } else {

                    view200Right.setVisibility(View.VISIBLE);

                }
            } else {
                view200Left.setVisibility(View.VISIBLE);
                view200Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem200Num() > 0 ? myPublishFlowDto.getItem200Num() : 1) * 200 + curFlowNum) > toalFlow) {
                    cbName200.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem200Num() == 0 ? 1 : myPublishFlowDto.getItem200Num()) * 200 + curFlowNum) <= toalFlow) {
                cbName200.setEnabled(true);
                view200Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem200Num()) * 200 + curFlowNum + 200) <= toalFlow) {
                    view200Right.setVisibility(View.VISIBLE);
                }
            }
        }

        if (cbName300.isEnabled()) {
            if (cbName300.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view300Left.setVisibility(View.GONE);
                if ((curFlowNum + 300) <= toalFlow) {

                    view300Right.setVisibility(View.GONE);

                } else {

                    view300Right.setVisibility(View.VISIBLE);

                }
            } else {
                view300Left.setVisibility(View.VISIBLE);
                view300Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem300Num() > 0 ? myPublishFlowDto.getItem300Num() : 1) * 300 + curFlowNum) > toalFlow) {
                    cbName300.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem300Num() == 0 ? 1 : myPublishFlowDto.getItem300Num()) * 300 + curFlowNum) <= toalFlow) {
                cbName300.setEnabled(true);
                view300Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem300Num()) * 300 + curFlowNum + 300) <= toalFlow) {
                    view300Right.setVisibility(View.VISIBLE);
                }
            }
        }

        if (cbName500.isEnabled()) {
            if (cbName500.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view500Left.setVisibility(View.GONE);
                if ((curFlowNum + 500) <= toalFlow) {

                    view500Right.setVisibility(View.GONE);

                } else {

                    view500Right.setVisibility(View.VISIBLE);

                }
            } else {
                view500Left.setVisibility(View.VISIBLE);
                view500Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem500Num() > 0 ? myPublishFlowDto.getItem500Num() : 1) * 500 + curFlowNum) > toalFlow) {
                    cbName500.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem500Num() == 0 ? 1 : myPublishFlowDto.getItem500Num()) * 500 + curFlowNum) <= toalFlow) {
                cbName500.setEnabled(true);
                view500Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem500Num()) * 500 + curFlowNum + 500) <= toalFlow) {
                    view500Right.setVisibility(View.VISIBLE);
                }
            }
        }

        if (cbName1000.isEnabled()) {
            if (cbName1000.isChecked()) {
                //如果钩上在后看一下加上去会不会超
                view1000Left.setVisibility(View.GONE);
                if ((curFlowNum + 1000) <= toalFlow) {

                    view1000Right.setVisibility(View.GONE);

                } else {

                    view1000Right.setVisibility(View.VISIBLE);

                }
            } else {
                view1000Left.setVisibility(View.VISIBLE);
                view1000Right.setVisibility(View.VISIBLE);
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem1000Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 1000 + curFlowNum) > toalFlow) {
                    cbName1000.setEnabled(false);

                }
            }
        } else {
            if (((myPublishFlowDto.getItem1000Num() == 0 ? 1 : myPublishFlowDto.getItem1000Num()) * 1000 + curFlowNum) <= toalFlow) {
                cbName1000.setEnabled(true);
                view1000Left.setVisibility(View.GONE);
                if (((myPublishFlowDto.getItem1000Num()) * 1000 + curFlowNum + 1000) <= toalFlow) {
                    view1000Right.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 数量加变化的时候调用的
     */
    private void onNumChangeFilter(int toalFlow, int curFlowNum) {
        LogUtil.simpleLog("total=" + toalFlow + ",curFlowNum=" + curFlowNum);
        if (cbName100.isEnabled()) {
            if (cbName100.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 100) > toalFlow) {
                    view100Right.setVisibility(View.VISIBLE);
                } else {
                    view100Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem100Num() > 0 ? myPublishFlowDto.getItem100Num() : 1) * 100 + curFlowNum) > toalFlow) {
                    cbName100.setEnabled(false);
                    view100Left.setVisibility(View.VISIBLE);
                    view100Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem100Num() > 0 ? myPublishFlowDto.getItem100Num() : 1) * 100 + curFlowNum) <= toalFlow) {
                cbName100.setEnabled(true);
            }
        }
        if (cbName300.isEnabled()) {
            if (cbName300.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 300) > toalFlow) {
                    view300Right.setVisibility(View.VISIBLE);
                } else {
                    view300Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem300Num() > 0 ? myPublishFlowDto.getItem300Num() : 1) * 300 + curFlowNum) > toalFlow) {
                    cbName300.setEnabled(false);
                    view300Left.setVisibility(View.VISIBLE);
                    view300Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem300Num() > 0 ? myPublishFlowDto.getItem300Num() : 1) * 300 + curFlowNum) <= toalFlow) {
                cbName300.setEnabled(true);
            }
        }

        if (cbName500.isEnabled()) {
            if (cbName500.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 500) > toalFlow) {
                    view500Right.setVisibility(View.VISIBLE);
                } else {
                    view500Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem500Num() > 0 ? myPublishFlowDto.getItem500Num() : 1) * 500 + curFlowNum) > toalFlow) {
                    cbName500.setEnabled(false);
                    view500Left.setVisibility(View.VISIBLE);
                    view500Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem500Num() > 0 ? myPublishFlowDto.getItem500Num() : 1) * 500 + curFlowNum) <= toalFlow) {
                cbName500.setEnabled(true);
            }
        }

        if (cbName1000.isEnabled()) {
            if (cbName1000.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 1000) > toalFlow) {
                    view1000Right.setVisibility(View.VISIBLE);
                } else {
                    view1000Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem1000Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 1000 + curFlowNum) > toalFlow) {
                    cbName1000.setEnabled(false);
                    view1000Left.setVisibility(View.VISIBLE);
                    view1000Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem1000Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 1000 + curFlowNum) <= toalFlow) {
                cbName1000.setEnabled(true);
            }
        }
    }


    /**
     * Rules after a count change. A checked pack only toggles its right overlay, depending on
     * whether one more unit fits. An enabled, unchecked pack that no longer fits is disabled and
     * shows both overlays. A disabled pack is enabled again when it fits, with its overlays left
     * as they were.
     */
    private void onNumChangeFilterNew(int toalFlow, int curFlowNum) {
        LogUtil.simpleLog("total=" + toalFlow + ",curFlowNum=" + curFlowNum);


        if (cbName50.isEnabled()) {
            if (cbName50.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 50) > toalFlow) {
                    // With cap 300 and sum 300, one more 50 gives 350, so the right overlay is
                    // shown and a tap on it opens the over-limit dialog in onAddClick.
                    view50Right.setVisibility(View.VISIBLE);
                } else {
                    view50Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem50Num() > 0 ? myPublishFlowDto.getItem50Num() : 1) * 50 + curFlowNum) > toalFlow) {
                    cbName50.setEnabled(false);
                    view50Left.setVisibility(View.VISIBLE);
                    view50Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem50Num() > 0 ? myPublishFlowDto.getItem50Num() : 1) * 50 + curFlowNum) <= toalFlow) {
                // Only the enabled state changes here. The next checkbox pass sets this pack's
                // overlays.
                cbName50.setEnabled(true);
            }
        }


        // The 100, 200, 300, 500 and 1000 blocks repeat the 50 logic with their own sizes.
        if (cbName100.isEnabled()) {
            if (cbName100.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 100) > toalFlow) {
                    view100Right.setVisibility(View.VISIBLE);
                } else {
                    view100Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem100Num() > 0 ? myPublishFlowDto.getItem100Num() : 1) * 100 + curFlowNum) > toalFlow) {
                    cbName100.setEnabled(false);
                    view100Left.setVisibility(View.VISIBLE);
                    view100Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem100Num() > 0 ? myPublishFlowDto.getItem100Num() : 1) * 100 + curFlowNum) <= toalFlow) {
                cbName100.setEnabled(true);
            }
        }


        if (cbName200.isEnabled()) {
            if (cbName200.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 200) > toalFlow) {
                    view200Right.setVisibility(View.VISIBLE);
                } else {
                    view200Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem200Num() > 0 ? myPublishFlowDto.getItem200Num() : 1) * 200 + curFlowNum) > toalFlow) {
                    cbName200.setEnabled(false);
                    view200Left.setVisibility(View.VISIBLE);
                    view200Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem200Num() > 0 ? myPublishFlowDto.getItem200Num() : 1) * 200 + curFlowNum) <= toalFlow) {
                cbName200.setEnabled(true);
            }
        }
        if (cbName300.isEnabled()) {
            if (cbName300.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 300) > toalFlow) {
                    view300Right.setVisibility(View.VISIBLE);
                } else {
                    view300Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem300Num() > 0 ? myPublishFlowDto.getItem300Num() : 1) * 300 + curFlowNum) > toalFlow) {
                    cbName300.setEnabled(false);
                    view300Left.setVisibility(View.VISIBLE);
                    view300Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem300Num() > 0 ? myPublishFlowDto.getItem300Num() : 1) * 300 + curFlowNum) <= toalFlow) {
                cbName300.setEnabled(true);
            }
        }

        if (cbName500.isEnabled()) {
            if (cbName500.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 500) > toalFlow) {
                    view500Right.setVisibility(View.VISIBLE);
                } else {
                    view500Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem500Num() > 0 ? myPublishFlowDto.getItem500Num() : 1) * 500 + curFlowNum) > toalFlow) {
                    cbName500.setEnabled(false);
                    view500Left.setVisibility(View.VISIBLE);
                    view500Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem500Num() > 0 ? myPublishFlowDto.getItem500Num() : 1) * 500 + curFlowNum) <= toalFlow) {
                cbName500.setEnabled(true);
            }
        }

        if (cbName1000.isEnabled()) {
            if (cbName1000.isChecked()) {
                //之前就钩上的看一下加上去会不会超
                if ((curFlowNum + 1000) > toalFlow) {
                    view1000Right.setVisibility(View.VISIBLE);
                } else {
                    view1000Right.setVisibility(View.GONE);
                }
            } else {
                //看下钩了会不会超
                if (((myPublishFlowDto.getItem1000Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 1000 + curFlowNum) > toalFlow) {
                    cbName1000.setEnabled(false);
                    view1000Left.setVisibility(View.VISIBLE);
                    view1000Right.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (((myPublishFlowDto.getItem1000Num() > 0 ? myPublishFlowDto.getItem1000Num() : 1) * 1000 + curFlowNum) <= toalFlow) {
                cbName1000.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.view_zero_root)
    public void onClick() {
    }

    /**
     * Taps on a right overlay. An enabled, unchecked pack asks the buyer to choose the pack first.
     * A disabled pack, or a checked one, reports that the limit is reached.
     */
    @OnClick({R.id.view_100_right, R.id.view_300_right, R.id.view_500_right, R.id.view_1000_right, R.id.view_50_right, R.id.view_200_right})
    public void onAddClick(View view) {
        switch (view.getId()) {
            case R.id.view_50_right:
                if (cbName50.isEnabled() && !cbName50.isChecked()) {
                    // The positive button has a null listener, so it only closes the dialog.
                    new AlertDialog.Builder(context).setMessage("请先选择要购买的流量").setPositiveButton("确定", null).show();
                } else {

                    // Reached for a checked pack whose next unit would pass the cap, and for any
                    // disabled pack.
                    new AlertDialog.Builder(context).setMessage("超出可购额度啦，不能再加啦").setPositiveButton("确定", null).show();
                }
                break;

            case R.id.view_100_right:
                if (cbName100.isEnabled() && !cbName100.isChecked()) {
                    new AlertDialog.Builder(context).setMessage("请先选择要购买的流量").setPositiveButton("确定", null).show();
                } else {

                    new AlertDialog.Builder(context).setMessage("超出可购额度啦，不能再加啦").setPositiveButton("确定", null).show();
                }
                break;


            case R.id.view_200_right:
                if (cbName200.isEnabled() && !cbName200.isChecked()) {
                    new AlertDialog.Builder(context).setMessage("请先选择要购买的流量").setPositiveButton("确定", null).show();
                } else {

                    new AlertDialog.Builder(context).setMessage("超出可购额度啦，不能再加啦").setPositiveButton("确定", null).show();
                }
                break;
            case R.id.view_300_right:
                if (cbName300.isEnabled() && !cbName300.isChecked()) {
                    new AlertDialog.Builder(context).setMessage("请先选择要购买的流量").setPositiveButton("确定", null).show();
                } else {

                    new AlertDialog.Builder(context).setMessage("超出可购额度啦，不能再加啦").setPositiveButton("确定", null).show();
                }
                break;
            case R.id.view_500_right:
                if (cbName500.isEnabled() && !cbName500.isChecked()) {
                    new AlertDialog.Builder(context).setMessage("请先选择要购买的流量").setPositiveButton("确定", null).show();
                } else {

                    new AlertDialog.Builder(context).setMessage("超出可购额度啦，不能再加啦").setPositiveButton("确定", null).show();
                }
                break;
            case R.id.view_1000_right:
                if (cbName1000.isEnabled() && !cbName1000.isChecked()) {
                    new AlertDialog.Builder(context).setMessage("请先选择要购买的流量").setPositiveButton("确定", null).show();
                } else {

                    new AlertDialog.Builder(context).setMessage("超出可购额度啦，不能再加啦").setPositiveButton("确定", null).show();
                }
                // The 1000 case ends the same way as the others; an id outside these six shows no
                // dialog.
                break;
        }
    }

}
