/*
 * Lets the user top up their balance: they type an amount, pick WeChat, Alipay or UnionPay, and
 * press pay. onClick checks the amount and calls getData. getData sends the amount and payment
 * type to the server and passes the returned payload to the matching payment method of the base
 * class. The result is handled in the onPaySuccess and onPayFailure overrides. On success a
 * MONEY_CHANGE event is posted, so WalletActivity reloads its balance on its next resume.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WaletApi;
import cn.melbelia.wifizq.base.BasePayActivity;
import cn.melbelia.wifizq.dto.WeChatPayDto;
import cn.melbelia.wifizq.enums.PayTypeEnum;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BasePayActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.iv_unionpay)
    ImageView ivUnionpay;
    @Bind(R.id.rl_unionpay)
    RelativeLayout rlUnionpay;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change;
    }

    @Override
    protected void init() {
        tvTitle.setText("充值");
    }

    /**
     * The parsed amount; getData uses it for the request and onPaySuccess for the success screen.
     */
    double rechargeMoney;
    /**
     * Holds the raw server response from the last successful request.
     */
    String rechargeCode;
    /**
     * Stays WeChat until resetStatus records a different row.
     */
    PayTypeEnum payType = PayTypeEnum.WECHAT;
    @OnClick({R.id.iv_back, R.id.rl_wechat, R.id.rl_alipay, R.id.rl_unionpay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                String monetStr = etMoney.getText() + "";
                try {
                    // Text that can't be parsed becomes 0, so the check below rejects it. For
                    // example, "12.5" gives 12.5 and goes on, while "abc", "0" and "-3" all show
                    // the invalid-amount dialog.
                    rechargeMoney = Double.parseDouble(etMoney.getText() + "");
                } catch (Exception e) {
                    rechargeMoney = 0;
                }
                if (CheckUtil.isNull(monetStr) || rechargeMoney <= 0) {
                    new AlertDialog.Builder(this).setMessage("请输入有效金额！").setPositiveButton("确定", null).create().show();
                    return;
                }

                getData();
                return;

            case R.id.iv_back:
                finish();
                break;

        }

    }

    /**
     * Hides all three check marks, then shows the clicked row's mark and stores its payment type.
     * Any other id leaves all three hidden and payType unchanged.
     */
    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.rl_unionpay})
    public void resetStatus(View view) {
        ivWechat.setVisibility(View.INVISIBLE);
        ivAlipay.setVisibility(View.INVISIBLE);
        ivUnionpay.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.rl_wechat:
                ivWechat.setVisibility(View.VISIBLE);
                payType = PayTypeEnum.WECHAT;
                break;
            case R.id.rl_alipay:
                ivAlipay.setVisibility(View.VISIBLE);
                payType = PayTypeEnum.ALIPAY;
                break;
            case R.id.rl_unionpay:
                ivUnionpay.setVisibility(View.VISIBLE);
                payType = PayTypeEnum.UNIONPAY;
                break;
        }
    }

    public void getData() {
        LogUtil.simpleLog("tipLayout=" + tipLayout);
        // The transparent loading overlay stays up after a successful response. It is cleared in
        // fail or in onPause.
        tipLayout.showLoadingTransparent();
        // The amount is sent as its Double string, so 10 goes as "10.0" and 12.5 as "12.5".
        Http.http.createApi(WaletApi.class).excharge(rechargeMoney + "", payType.getName()).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                rechargeCode = response;
                switch (payType) {
                    case WECHAT:
                        // Every slash is removed from the WeChat payload before it is parsed into
                        // WeChatPayDto. Alipay and UnionPay get the response unchanged.
                        response = response.replaceAll("/","");
                        WeChatPayDto weChatPayDto = JsonUtil.fromJson(response, WeChatPayDto.class);
                        wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(), weChatPayDto.getPrepayid(), weChatPayDto.getPackageX(), weChatPayDto.getNoncestr(), weChatPayDto.getTimestamp(), weChatPayDto.getSign());
                        break;
                    case ALIPAY:
                        alipay(response);
                        break;
                    case UNIONPAY:
                        unionPay(response);
                        break;
                }
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    @Override
    protected void onPayFailure() {
        // Opens the failure screen without finishing, so this screen remains underneath.
        startActivity(null, ChangeDefeatedActivity.class);
    }

    @Override
    protected void onPaySuccess() {
        // Posted before finishing so that WalletActivity sets canRefresh and reloads the balance
        // on its next onResume.
        EventBus.getDefault().post(new EventCenter<>(EventBusConst.MONEY_CHANGE));
        ChangeSuccessActivity.open(this, rechargeMoney);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the loading overlay that a successful getData leaves showing.
        if (tipLayout != null) {
            tipLayout.showContent();
        }
    }
}
