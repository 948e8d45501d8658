/*
 * Lets the user pay a reward of a given amount for a search, choosing one of four payment methods.
 * open passes the amount and the search id through a Bundle that onGetBundle reads. init shows the
 * amount and loads the wallet balance into the wallet option's label. reset marks one row and
 * records its method in payTypeEnum, which starts as WeChat. Tapping pay sends the prepare request
 * with that method. A wallet payment counts as done once the request succeeds, while the other
 * methods hand the response to the inherited wechatPay, alipay or unionPay. Success closes the
 * device screen and opens the success screen, and failure opens the failure screen.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.FindDevApi;
import cn.melbelia.wifizq.api.WaletApi;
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
import com.library.tool.AppManager;

public class RewardPayMethodActivity extends BasePayActivity  {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_reward_money)
    TextView tvRewardMoney;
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
    /**
     * The selected method. It starts as WECHAT and is changed only by reset.
     */
    PayTypeEnum payTypeEnum = PayTypeEnum.WECHAT;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    //订单 dto
    DoOrderResultDto mDoOrderResultDto;
    //打赏金额
    double rewardMoney;
    /**
     * The search being rewarded, sent with the amount in the prepare request.
     */
    long searchId;


    /**
     * The keys "amount" and "searchId" must match the ones onGetBundle reads.
     */
    public static void open(BasicActivity activity, long searchId,double amount) {
        Bundle b = new Bundle();
        b.putDouble("amount", amount);
        b.putLong("searchId", searchId);
        activity.startActivity(b, RewardPayMethodActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle b) {
        // Missing keys read as 0.0 and 0.
        rewardMoney = b.getDouble("amount");
        searchId = b.getLong("searchId");
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_reward_pay_method;
    }

    @Override
    protected void init() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getBalance();
            }
        });
        tvTitle.setText("打赏");
        // Appending "" prints the double in its default form, so 5 shows as "5.0".
        tvRewardMoney.setText(rewardMoney + "");
        getBalance();
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishResult();
                break;
            case R.id.btn_pay:
                // btn_pay starts the prepare request for whichever method is selected at that
                // moment.
                getData();
                break;
        }
    }

    @OnClick({R.id.rl_wechat, R.id.rl_wallet, R.id.rl_alipay, R.id.rl_unionpay})
    public void reset(View view) {
        // All four marks are hidden first, so after a tap on any of the four rows exactly one mark
        // is visible.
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


    public void getData() {
        // The method sent, kept for this request's answer while the selection may change.
        final PayTypeEnum payTypeEnum = this.payTypeEnum;
        // This is a transparent loading overlay. On success it stays up until the payment flow
        // moves on or onPause restores the content.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(FindDevApi.class)
                .findDevPrepare(searchId, rewardMoney,payTypeEnum.getName())
                .enqueue(new CallBack<String>() {

                    @Override
                    public void success(String response) {
                        // The captured method decides the branch, so the choice made when pay was
                        // tapped wins even if the user changes rows before the answer arrives.
                        switch (payTypeEnum) {
                            case WALLET:
                                onPaySuccess();
                                break;
                            case WECHAT:
                                response.replaceAll("/", "");

                                // The response is JSON holding the fields for WeChat's client
                                // payment, and they are passed to the inherited wechatPay in its
                                // parameter order.
                                WeChatPayDto wechatObj = JsonUtil.fromJson(response, WeChatPayDto.class);

                                wechatPay(wechatObj.getAppid(), wechatObj.getPartnerid()
                                        , wechatObj.getPrepayid(), wechatObj.getPackageX(),
                                        wechatObj.getNoncestr(), wechatObj.getTimestamp(),
                                        wechatObj.getSign());
                                break;
                            case ALIPAY:
                                // Alipay and UnionPay receive the response string as it arrived.
                                alipay(response);
                                break;
                            case UNIONPAY:
                                unionPay(response);
                                break;
                        }

                    }

                    @Override
                    public void fail(int code) {
                        // On failure the overlay is removed so the user can choose again, and
                        // StateCode turns the code into a message to show.
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));

                    }
                });
    }


    @Override
    protected void onPayFailure() {
        // Opens the failure screen; this method does not finish the current screen.
        startActivity(null,RewardFailureActivity.class);
    }

    @Override
    protected void onPaySuccess() {
        // Closes any AlreadyFindDeviceActivity through AppManager, opens the success screen with
        // the amount, and then finishes this screen.
        AppManager.getInstance().finishActivity(AlreadyFindDeviceActivity.class);
        RewardSuccessActivity.open(this, rewardMoney);
        finish();
    }

    @Override
    public void onPause() {
        // Clears any loading overlay when the screen is paused, for example while an external
        // payment app is in front. The null check covers the case where the field is null, as it
        // is after unbind clears it.
        super.onPause();
        if (tipLayout != null) {
            tipLayout.showContent();
        }
    }

    public void getBalance() {
        // The full loading state covers the screen until the balance request answers.
        tipLayout.showLoading();

        Http.http.createApi(WaletApi.class)
                .detail()
                .enqueue(new CallBack<WalletDto>() {

                    @Override
                    public void success(WalletDto response) {
                        tipLayout.showContent();
                        // Writes the balance into the wallet option's label, so an amount that
                        // prints as 20.0 puts ¥20.0 inside the label.
                        tvWalletPay.setText(String.format("余额支付(¥%1$s)", "" + response.getAmount()));
                    }

                    @Override
                    public void fail(int code) {
                        // Failure shows the retryable error, and its reload calls getBalance
                        // again.
                        tipLayout.showNetError();
                    }
                });
    }
}
