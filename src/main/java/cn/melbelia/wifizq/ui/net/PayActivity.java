/*
 * Shows one rent order's package, time and price, lets the user pick a payment method, and places
 * the order. open packs the order into a Bundle under the keys that onGetBundle reads back. init
 * fills the views and calls getData to load the wallet balance. reset records the chosen method in
 * payTypeEnum. The pay button then calls getPayMsg, which sends the order with that method's code
 * and either goes straight to onPaySuccess (wallet) or passes the response's bizNo to the
 * wechatPay, alipay or unionPay call. The response is kept in mDoOrderResultDto for onPaySuccess.
 */
package cn.melbelia.wifizq.ui.net;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WaletApi;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.base.BasePayActivity;
import cn.melbelia.wifizq.dto.DoOrderResultDto;
import cn.melbelia.wifizq.dto.WalletDto;
import cn.melbelia.wifizq.dto.WeChatPayDto;
import cn.melbelia.wifizq.enums.PayTypeEnum;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PayActivity extends BasePayActivity {

    String packageName;
    String timeStr;
    int timeInt;
    float money;
    String mac;
    String otherMac;
    long wifiId;
    long pacId;
    String shareId;

    int payType = 0;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.tv_wallet_pay)
    TextView tvWalletPay;
    @Bind(R.id.iv_wallet)
    ImageView ivWallet;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.iv_unionpay)
    ImageView ivUnionpay;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_package_name)
    TextView tvPackageName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Wallet is the method used until a row is tapped.
     */
    PayTypeEnum payTypeEnum = PayTypeEnum.WALLET;

    public static void open(BasicActivity activity, String shareId, String packageName, String timeStr, int timeInt, float money, long pacId, String mac, String otherMac, long wifiId) {
        Bundle bundle = new Bundle();
        bundle.putString("shareId", shareId);
        bundle.putString("packageName", packageName);
        bundle.putString("timeStr", timeStr);
        bundle.putInt("timeInt", timeInt);
        bundle.putFloat("money", money);
        bundle.putLong("pacId", pacId);
        // Colons are removed from MAC addresses, e.g. "aa:bb:cc" becomes "aabbcc". otherMac is
        // stored only when CheckUtil.isNull returns false for it; otherwise onGetBundle reads null
        // for it.
        bundle.putString("mac", mac.replaceAll(":", ""));
        if (!CheckUtil.isNull(otherMac)) {
            bundle.putString("otherMac", otherMac.replaceAll(":", ""));
        }
        bundle.putLong("wifiId", wifiId);
        activity.startActivity(bundle, PayActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The keys match those written by open; an absent key reads as null for strings and 0 for
        // numbers.
        packageName = bundle.getString("packageName");
        timeStr = bundle.getString("timeStr");
        timeInt = bundle.getInt("timeInt");
        money = bundle.getFloat("money");
        pacId = bundle.getLong("pacId");
        mac = bundle.getString("mac");
        otherMac = bundle.getString("otherMac");
        wifiId = bundle.getLong("wifiId");
        shareId = bundle.getString("shareId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.pay);

        // The reload action in tipLayout's error view retries the balance request.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });

        tvPackageName.setText(packageName);
        tvTime.setText(timeStr);

        // "#0.##" drops trailing zeros and keeps at most two decimals, e.g. 5.0 becomes "5",
        // 3.456 becomes "3.46" and 0.5 becomes "0.5".
        NumberFormat nf = new DecimalFormat("#0.##");
        tvPayMoney.setText(nf.format(money) + "元");

        getData();
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay:
                getPayMsg();
                break;
        }
    }

    @OnClick({R.id.rl_wechat, R.id.rl_wallet, R.id.rl_alipay, R.id.rl_unionpay})
    public void reset(View view) {
        // All four check icons are hidden first, so only the tapped row's icon ends up visible.
        ivWechat.setVisibility(View.INVISIBLE);
        ivWallet.setVisibility(View.INVISIBLE);
        ivAlipay.setVisibility(View.INVISIBLE);
        ivUnionpay.setVisibility(View.INVISIBLE);

        switch (view.getId()) {
            case R.id.rl_wechat:
                ivWechat.setVisibility(View.VISIBLE);
                payTypeEnum = PayTypeEnum.WECHAT;
                break;
            case R.id.rl_alipay:
                ivAlipay.setVisibility(View.VISIBLE);
                payTypeEnum = PayTypeEnum.ALIPAY;
                break;
            case R.id.rl_unionpay:
                ivUnionpay.setVisibility(View.VISIBLE);
                payTypeEnum = PayTypeEnum.UNIONPAY;
                break;
            case R.id.rl_wallet:
                ivWallet.setVisibility(View.VISIBLE);
                payTypeEnum = PayTypeEnum.WALLET;
                break;
        }
    }

    @Override
    protected void onPayFailure() {
        // Opens the failure screen without extras.
        startActivity(null, PayFailureActivity.class);
    }

    @Override
    protected void onPaySuccess() {
        // Relies on mDoOrderResultDto having been set by getPayMsg's success. Finishing removes
        // the pay screen, so going back does not return to it.
        PaySuccessActivity.open(this,mDoOrderResultDto.getOrderId(),money);
        finish();
    }

    @Override
    public void onPause() {
        // getPayMsg's success path never hides the transparent loading layer itself; pausing this
        // screen, as when another screen opens over it, brings the content back.
        super.onPause();
        if (tipLayout != null) {
            tipLayout.showContent();
        }
    }

    public void getData() {
        // A failed request shows tipLayout's network error, whose reload button calls getData
        // again.
        tipLayout.showLoading();
        Http.http.createApi(WaletApi.class)
                .detail()
                .enqueue(new CallBack<WalletDto>() {
                    @Override
                    public void success(WalletDto response) {
                        tipLayout.showContent();
                        // The balance fills the %1$s slot, e.g. an amount that prints as 12.5
                        // shows "余额支付(¥12.5)".
                        tvWalletPay.setText(String.format("余额支付(¥%1$s)", response.getAmount() + ""));
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * Set in getPayMsg's success before onPaySuccess reads its order id.
     */
    DoOrderResultDto mDoOrderResultDto;

    public void getPayMsg() {
        tipLayout.showLoadingTransparent();
        // The server receives payTypeEnum's code, and the switch below reads the response's bizNo
        // according to the same payTypeEnum.
        Http.http.createApi(WifiApi.class)
                .saveRentOrder(shareId, pacId, timeInt, mac, otherMac, wifiId, payTypeEnum.getCode())
                .enqueue(new CallBack<DoOrderResultDto>() {
                    @Override
                    public void success(DoOrderResultDto response) {
                        mDoOrderResultDto = response;
                        String prePayMsg = response.getBizNo();

                        // For the wallet, placing the order completes payment and onPaySuccess
                        // runs at once; for the other methods, bizNo holds the data that the
                        // payment call needs.
                        switch (payTypeEnum) {
                            case WALLET:
                                onPaySuccess();
                                break;
                            case WECHAT:
                                // Every slash is removed from bizNo before it is parsed as JSON
                                // into WeChatPayDto, whose fields go to wechatPay in the order
                                // shown.
                                prePayMsg = prePayMsg.replaceAll("/", "");
                                WeChatPayDto weChatPayDto = JsonUtil.fromJson(prePayMsg, WeChatPayDto.class);
                                wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(), weChatPayDto.getPrepayid(), weChatPayDto.getPackageX(), weChatPayDto.getNoncestr(), weChatPayDto.getTimestamp(), weChatPayDto.getSign());
                                break;
                            case ALIPAY:
                                alipay(prePayMsg);
                                break;
                            case UNIONPAY:
                                unionPay(prePayMsg);
                                break;
                        }
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the loading layer is hidden and the message StateCode gives
                        // for the code is shown; payTypeEnum stays as chosen, so paying again uses
                        // the same method.
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

}
