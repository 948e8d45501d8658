/*
 * Shows the details of a network rental package before payment. onGetBundle reads the package
 * name, network name, price, duration text, MAC addresses and ids from the bundle, and init
 * displays them. onClick either opens the fee rules page or, once the rule box is ticked, starts
 * PayActivity with everything gathered. The duration is kept both as the shown text and as an
 * integer parsed from it. The two ids stay strings until pay time, when they are converted to
 * longs.
 */
package cn.melbelia.wifizq.ui.net;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.utils.Constant;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.CheckUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 租网详情页面
 * */
public class RentPayInfoActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_tc)
    TextView tvTc;
    @Bind(R.id.cb_rule)
    CheckBox cbRule;
    @Bind(R.id.tv_time_length)
    TextView tvTimeLength;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    private String mNetName, mPackage, mTimeLength;
    private float mMoney;
    private String mLocalMac;
    private String mOtherMac;
    private String mWifiId;
    private String mTcId;
    private int mTimeLengthInt;
    private String mShareId;


    @Override
    protected void onGetBundle(Bundle bundle) {
        mPackage = bundle.getString("package");
        mNetName = bundle.getString("net_name");
        mMoney = bundle.getFloat("money");
        mTimeLength = bundle.getString("time_length");//支付的时长
        mLocalMac = bundle.getString("local_mac");
        mOtherMac = bundle.getString("other_mac");
        mWifiId = bundle.getString("wifiId");
        mTcId = bundle.getString("tcId");
        mShareId = bundle.getString("shareId");
        // For the "套餐二" package the duration text ends in 小时, otherwise it ends in 月. The suffix
        // is stripped and the rest parsed, so "3小时" gives 3 and "6月" gives 6. Any other leftover
        // characters make parseInt throw NumberFormatException here.
        if (CheckUtil.checkEqual("套餐二", mPackage)) {

            mTimeLengthInt = Integer.parseInt(mTimeLength.replace("小时", ""));
        } else {
            mTimeLengthInt = Integer.parseInt(mTimeLength.replace("月", ""));
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_pay_info;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.net_detail);
        tvTc.setText(mPackage);
        // "#0.##" keeps at most two decimals and drops trailing zeros: 12.5f gives "12.5", 10f
        // gives "10", 9.999f rounds to "10", 0.5f gives "0.5".
        NumberFormat nf = new DecimalFormat("#0.##");
        tvMoney.setText(nf.format(mMoney) + "元");
        tvTimeLength.setText(mTimeLength);
        tvName.setText(mNetName);
    }

    @OnClick({R.id.iv_back, R.id.tv_money_rule, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_money_rule:
                // Opens Constant.PackageFeeRules in the library web view with a fixed title.
                WebViewActivity.open(context, "WiFi变现套餐费用标准",Constant.PackageFeeRules);
                break;
            case R.id.btn_pay:
                // Payment is refused with a message naming the rules until the checkbox is ticked,
                // and nothing is opened.
                if (!cbRule.isChecked()) {
                    showMessage("请先同意" + getString(R.string.wifi_money_tao_can_rule));
                    return;
                }
                // These zeros stay when parsing fails: a null or non-numeric id leaves 0, and the
                // stack trace is printed instead of stopping the payment.
                long packId = 0;
                long wifiId = 0;
                try {
                    packId = Long.parseLong(mTcId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    wifiId = Long.parseLong(mWifiId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Passes the duration as both text and parsed number, along with the raw float
                // price, the string share id and the two converted ids.
                PayActivity.open(this, mShareId, mPackage, mTimeLength, mTimeLengthInt, mMoney, packId, mLocalMac, mOtherMac, wifiId);
                break;
        }
    }
}
