/*
 * Shows the checkout for a published data package and places the order. open puts the package into
 * the Bundle, onGetBundle reads it back, and init builds the purchase-detail text and total price
 * from it; getData then loads the wallet balance into the wallet option. Tapping a payment row
 * goes to reset, which records the choice in payTypeEnum. The pay button goes to getPayMsg, which
 * sends the order and hands the returned prepay data to the matching payment call of
 * BasePayActivity; onPaySuccess relies on the mDoOrderResultDto stored there.
 */
package cn.melbelia.wifizq.ui.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WaletApi;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.base.BasePayActivity;
import cn.melbelia.wifizq.dto.BuyFlowZeroDto;
import cn.melbelia.wifizq.dto.DoOrderResultDto;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.dto.WalletDto;
import cn.melbelia.wifizq.dto.WeChatPayDto;
import cn.melbelia.wifizq.enums.PayTypeEnum;
import cn.melbelia.wifizq.ui.net.PayFailureActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlowPayActivity extends BasePayActivity {

    /**
     * Stores the package under the "myPublishFlowDto" key; onGetBundle reads that same key, so the
     * two strings must stay equal.
     */
    public static void open(BasicActivity activity, @NonNull MyPublishFlowDto myPublishFlowDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPublishFlowDto", myPublishFlowDto);
        activity.startActivity(bundle, FlowPayActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // init dereferences this field without a null check, so the activity must be started with
        // this key filled, as open does.
        myPublishFlowDto = (MyPublishFlowDto) bundle.getSerializable("myPublishFlowDto");
    }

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
    @Bind(R.id.tv_buy_detail)
    TextView tvBuyDetail;
    @Bind(R.id.tv_buy_mode)
    TextView tvBuyMode;
    TextView tvTotalPri;
    private int payType = 0;
    /**
     * Method used if the user never taps a payment row; reset overwrites it.
     */
    PayTypeEnum payTypeEnum = PayTypeEnum.WALLET;
    private MyPublishFlowDto myPublishFlowDto;
    /**
     * Summed in init and only displayed; getPayMsg sends the package id and item list to the
     * server, not this value.
     */
    private float totalPri; //总价
    /**
     * One line per bought item, filled once in init and shown in tvBuyDetail.
     */
    private StringBuffer buyDetail = new StringBuffer();  //购买详情

    @Override
    protected int getViewId() {
        return R.layout.activity_flow_pay;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.pay);
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        // Zero packages are sold as fixed-size items (50M to 1000M), each with its own check flag,
        // unit price and count; only checked items add a line and add to the total.
        if (myPublishFlowDto.isZero()) {
            if (myPublishFlowDto.isCheckItem50()) {
                buyDetail.append(myPublishFlowDto.getItem50Pri() + "元/50M*" + myPublishFlowDto.getItem50Num());
            }
            if (myPublishFlowDto.isCheckItem100()) {
                // The newline goes in only when something precedes it, so there is no leading
                // blank line; with only 100M and 500M checked the text is two lines, the 100M line
                // first.
                if (buyDetail.length() > 0) {
                    buyDetail.append("\n");
                }
                buyDetail.append(myPublishFlowDto.getItem100Pri() + "元/100M*" + myPublishFlowDto.getItem100Num());
            }
            if (myPublishFlowDto.isCheckItem200()) {
                if (buyDetail.length() > 0) {
                    buyDetail.append("\n");
                }
                buyDetail.append(myPublishFlowDto.getItem200Pri() + "元/200M*" + myPublishFlowDto.getItem200Num());
            }
            if (myPublishFlowDto.isCheckItem300()) {
                if (buyDetail.length() > 0) {
                    buyDetail.append("\n");
                }
                buyDetail.append(myPublishFlowDto.getItem300Pri() + "元/300M*" + myPublishFlowDto.getItem300Num());
            }
            if (myPublishFlowDto.isCheckItem500()) {
                if (buyDetail.length() > 0) {
                    buyDetail.append("\n");
                }
                buyDetail.append(myPublishFlowDto.getItem500Pri() + "元/500M*" + myPublishFlowDto.getItem500Num());
            }
            if (myPublishFlowDto.isCheckItem1000()) {
                if (buyDetail.length() > 0) {
                    buyDetail.append("\n");
                }
                buyDetail.append(myPublishFlowDto.getItem1000Pri() + "元/1000M*" + myPublishFlowDto.getItem1000Num());
            }
            // Each checked item adds count times unit price and unchecked ones add 0. For example,
            // 50M at 2 with count 3 plus 100M at 5 with count 1 gives 6 + 5 = 11, shown as "11.0元"
            // since totalPri is a float; with nothing checked it stays 0.
            totalPri += myPublishFlowDto.isCheckItem50() ? myPublishFlowDto.getItem50Num() * myPublishFlowDto.getItem50Pri() : 0;
            totalPri += myPublishFlowDto.isCheckItem100() ? myPublishFlowDto.getItem100Num() * myPublishFlowDto.getItem100Pri() : 0;
            totalPri += myPublishFlowDto.isCheckItem200() ? myPublishFlowDto.getItem200Num() * myPublishFlowDto.getItem200Pri() : 0;
            totalPri += myPublishFlowDto.isCheckItem300() ? myPublishFlowDto.getItem300Num() * myPublishFlowDto.getItem300Pri() : 0;
            totalPri += myPublishFlowDto.isCheckItem500() ? myPublishFlowDto.getItem500Num() * myPublishFlowDto.getItem500Pri() : 0;
            totalPri += myPublishFlowDto.isCheckItem1000() ? myPublishFlowDto.getItem1000Num() * myPublishFlowDto.getItem1000Pri() : 0;
        } else {
            // A non-zero package is bought whole, once: a single "price元/sizeM*1" line and the
            // package's total price.
            buyDetail.append(myPublishFlowDto.getTotalPrice() + "元/" +
                    myPublishFlowDto.getTotal() + "M*1");
            totalPri = myPublishFlowDto.getTotalPrice();
        }
        tvBuyDetail.setText(buyDetail);
        tvPayMoney.setText(totalPri + "元");
        // The balance is fetched after the amount is shown; if it fails, the network-error view's
        // reload, set above, calls getData again.
        getData();

    }

    @OnClick({R.id.btn_pay, R.id.iv_back})
    public void onClick(View view) {
        // Clicks from any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_pay:
                getPayMsg();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnClick({R.id.rl_wechat, R.id.rl_unionpay, R.id.rl_alipay, R.id.rl_wallet})
    public void reset(View view) {
        // All four check marks are hidden first, so after a tap only the tapped row's mark is
        // visible and payTypeEnum matches it.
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
        // Opens the failure screen with no extras and keeps this activity open, so the user can
        // pay again.
        startActivity(null, PayFailureActivity.class);
    }

    @Override
    protected void onPaySuccess() {
        // mDoOrderResultDto must already hold the prepareBuy response; for wallet payments
        // getPayMsg calls this method straight from that response.
        FlowPaySuccessActivity.open(this, mDoOrderResultDto.getOrderId(), myPublishFlowDto);
        // Closes TransactionDetailActivity if AppManager holds it and posts FLOW_NEED_UPDATE so
        // subscribers reload their data before this screen finishes.
        AppManager.getInstance().finishActivity(TransactionDetailActivity.class);
        EventBus.getDefault().post(new EventCenter(EventBusConst.FLOW_NEED_UPDATE));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The success path of getPayMsg never restores the content view, so pausing, for example
        // while an external payment app is open, is what clears its transparent loading overlay;
        // the null check covers a pause before binding.
        if (tipLayout != null)
            tipLayout.showContent();
    }

    /**
     * 拉取数据
     */
    public void getData() {
        // Covers the screen until the wallet detail request answers either way.
        tipLayout.showLoading();
        Http.http.createApi(WaletApi.class)
                .detail()
                .enqueue(new CallBack<WalletDto>() {
                    @Override
                    public void success(WalletDto response) {
                        tipLayout.showContent();
                        // An amount of 12.5 gives the label "余额支付(¥12.5)".
                        tvWalletPay.setText(String.format("余额支付(¥%1$s)", response.getAmount() + ""));
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }
                });
    }


    /**
     * 正式请求支付
     */
    DoOrderResultDto mDoOrderResultDto;

    /**
     * Sends the package id as a string, the order type, the chosen method's code, the checked
     * items as JSON and the phone number to prepareBuy, then routes the response by payTypeEnum.
     */
    public void getPayMsg() {
        tipLayout.showLoadingTransparent();
        int orderType = 1; //非0元时1
        // For non-zero packages this list stays empty but is still serialized and sent.
        List<BuyFlowZeroDto> zeroDtos = new ArrayList<>();
        if (myPublishFlowDto.isZero()) {
            orderType = 2; //0元时2
            if (myPublishFlowDto.isCheckItem50()) {
                // Each checked item becomes (size in M, unit price, count), the same items init
                // listed in the purchase detail.
                zeroDtos.add(new BuyFlowZeroDto(50, myPublishFlowDto.getItem50Pri(), myPublishFlowDto.getItem50Num()));
            }
            if (myPublishFlowDto.isCheckItem100()) {
                zeroDtos.add(new BuyFlowZeroDto(100, myPublishFlowDto.getItem100Pri(), myPublishFlowDto.getItem100Num()));
            }
            if (myPublishFlowDto.isCheckItem200()) {
                zeroDtos.add(new BuyFlowZeroDto(200, myPublishFlowDto.getItem200Pri(), myPublishFlowDto.getItem200Num()));
            }
            if (myPublishFlowDto.isCheckItem300()) {
                zeroDtos.add(new BuyFlowZeroDto(300, myPublishFlowDto.getItem300Pri(), myPublishFlowDto.getItem300Num()));
            }
            if (myPublishFlowDto.isCheckItem500()) {
                zeroDtos.add(new BuyFlowZeroDto(500, myPublishFlowDto.getItem500Pri(), myPublishFlowDto.getItem500Num()));
            }
            if (myPublishFlowDto.isCheckItem1000()) {
                zeroDtos.add(new BuyFlowZeroDto(1000, myPublishFlowDto.getItem1000Pri(), myPublishFlowDto.getItem1000Num()));
            }
        }

        Http.http.createApi(Wifi2Api.class)
                .prepareBuy("" + myPublishFlowDto.getId(), orderType, payTypeEnum.getCode(), JsonUtil.toJson(zeroDtos), myPublishFlowDto.getPhoneNum())
                .enqueue(new CallBack<DoOrderResultDto>() {
                    @Override
                    public void success(DoOrderResultDto response) {
                        mDoOrderResultDto = response;
                        // The biz number is the prepay data that the chosen payment call receives.
                        String prePayMsg = mDoOrderResultDto.getBizNo();
                        LogUtil.simpleLog("预支付信息：" + prePayMsg);
                        switch (payTypeEnum) {

                            case ALIPAY:
                                alipay(prePayMsg);
                                break;
                            // No third-party step for the wallet: a successful prepareBuy is
                            // treated as a completed payment.
                            case WALLET:
                                onPaySuccess();
                                break;
                            case UNIONPAY:
                                unionPay(prePayMsg);
                                break;
                            case WECHAT:
                                // Every '/' is stripped before the string is parsed as JSON into
                                // the fields wechatPay takes.
                                prePayMsg = prePayMsg.replaceAll("/", "");
                                WeChatPayDto weChatPayDto = JsonUtil.fromJson(prePayMsg, WeChatPayDto.class);
                                wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(), weChatPayDto.getPrepayid(), weChatPayDto.getPackageX(),
                                        weChatPayDto.getNoncestr(), weChatPayDto.getTimestamp(), weChatPayDto.getSign());

                                break;
                        }
                    }

                    @Override
                    public void fail(int code) {
                        // Removes the transparent loading overlay so the user can retry, then
                        // shows the message StateCode maps to the code.
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }


}
