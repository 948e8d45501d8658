/*
 * Withdrawal form that checks the entered amount against the wallet balance and submits a payout
 * request to a bank account. init shows the first bank and loads the balance into myWallet, and
 * the submit check uses that value as the upper limit. A single-choice dialog picks the bank
 * through checkPos and preCheckPos. The submit button validates the fields in order, copies them
 * into string fields, then calls withDraw. On success withDraw posts a MONEY_CHANGE event, opens
 * the success screen and closes this one.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.api.WaletApi;
import cn.melbelia.wifizq.dto.WalletDto;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;

public class DepositActivity extends BasicActivity{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.et_withdraws_money)
    EditText etWithdrawsMoney;//提现金额
    @Bind(R.id.tv_can_withdraws_money)
    TextView tvCanWithdrawsMoney;//可提现金额
    @Bind(R.id.et_name)
    EditText etName;//姓名
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;//银行名称
    @Bind(R.id.et_open_bank_mater)
    EditText etOpenBankMater;//开户支行名称

    @Bind(R.id.et_bank_no)
    EditText etBankNo; //银行卡卡号
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.cb_choose)
    CheckBox cbChoose;
    @Bind(R.id.tv_withdrawa_regular)
    TextView tvWithdrawaRegular;
    @Bind(R.id.btn_withdrawals)
    Button btnWithdrawals;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    //额度
    private double myWallet = 88.8;
    /**
     *  银行列表
     */
    private String[] banknames = new String[]{
            "中国工商银行",
            "招商银行",
            "中国农业银行",
            "中国建设银行",
            "中国银行",
            "中国民生银行",
            "中国光大银行",
            "中信银行",
            "交通银行",
            "兴业银行",
            "上海浦东发展银行",
            "中国人民银行",
            "华夏银行",
            "深圳发展银行",
            "广东发展银行",
            "国家开发银行",
            "中国邮政储蓄银行",
            "中国进出口银行",
            "中国农业发展银行",
    };
    /**
     *  提现金额
     */
    String amount;
    /**
     *  收款人姓名
     */
    String account;
    /**
     *  支行名称
     */
    String bank;
    /**
     *  收款人账号
     */
    String cardNo;
    /**
     *  银行名称
     */
    String brand;
    /**
     *  备注
     */
    String remark;



    /**
     * Index into banknames of the confirmed bank; it drives the label in tvBankName and the bank
     * name sent by withDraw, starting at the first entry.
     */
    private int checkPos = 0;
    // 当前选择的，再点确认前，然后点了其它选项，点确认后，重置 checkPos
    private int preCheckPos = 0;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void init() {
        tvTitle.setText("提现");
        // A failed balance load shows the network-error state, whose reload button runs getData
        // again.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        // Shows the default bank before the dialog is ever opened, so a user who never opens it
        // submits the first entry.
        tvBankName.setText(banknames[checkPos]);
        // Until this request succeeds, myWallet keeps its initial value, and the amount limit
        // compares against that.
        getData();
    }




    @OnClick({R.id.ll_bank_name, R.id.tv_withdrawa_regular, R.id.btn_withdrawals, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_bank_name:
                showBankListDialog();
                break;
            case R.id.tv_withdrawa_regular:
                WebViewActivity.open(this, "WiFi变现提现规则", UseTutorialApi.WITHDRAWS_REGULAR);
                break;


            case R.id.btn_withdrawals: // 确认提交
                // Concatenation with an empty string turns the Editable into a String.
                String withDrawsMoneyStr = "" + etWithdrawsMoney.getText();
                double withDrawsMoney = 0;
                // A non-numeric entry such as "abc" throws, the catch swallows it and
                // withDrawsMoney stays 0, so the next check rejects it.
                try{
                    withDrawsMoney= Double.parseDouble(withDrawsMoneyStr);
                }catch (Exception e){}

                // The negated comparison also rejects NaN. For example, "NaN" parses, but NaN>0 is
                // false, so the tip is shown.
                if (CheckUtil.isNull(withDrawsMoneyStr)||!(withDrawsMoney>0)) {
                    showTipDialog("请输入提现金额");
                    break;
                }
                // For example, 100 against a balance of 88.8 shows the alert and stops. 88.8
                // itself passes.
                if(withDrawsMoney>myWallet){
                    new AlertDialog.Builder(this)
                            .setMessage("提现金额需小于等于账户余额")
                            .setPositiveButton("我知道了", null)
                            .create().show();
                    break;
                }
                // The amount is rebuilt from the parsed double, so "5" is sent as "5.0" and "1e2"
                // as "100.0".
                amount = ""+withDrawsMoney;
                account = "" + etName.getText();
                if (CheckUtil.isNull(account)) {
                    showTipDialog("请输入收款方客户名称");
                    break;
                }
                bank = "" + etOpenBankMater.getText();
                if (CheckUtil.isNull(bank)) {
                    showTipDialog("请输入开户行及支行名称");
                    break;
                }
                cardNo = "" + etBankNo.getText();
                if (CheckUtil.isNull(cardNo)) {
                    showTipDialog("请输入收款方客户账号");
                    break;
                }
                // The remark is taken as typed and may be empty; the rules checkbox is the last
                // gate before submitting.
                remark = "" + etRemark.getText();
                if (!cbChoose.isChecked()) {
                    showTipDialog("请阅读提现规则");
                    break;
                }
                // withDraw reads amount, account, cardNo, bank and remark as just assigned, plus
                // checkPos.
                withDraw();

                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void showBankListDialog() {
        // Opening the dialog resets the pending choice to the confirmed one, so pressing confirm
        // without tapping a row keeps the current bank.
        preCheckPos = checkPos;
        new AlertDialog.Builder(this).setSingleChoiceItems(banknames, checkPos, checkListener).setNegativeButton(
                "取消", null)
                .setPositiveButton("确定", confirmListener)
                .create()
                .show();
    }

    /**
     * 确定
     */
    public DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (checkPos >= 0) {
                // Confirm copies the tapped row into checkPos. For example, open with 0, tap row
                // 3, confirm: checkPos becomes 3 and the label shows banknames[3]. Cancel leaves
                // checkPos as it was.
                checkPos = preCheckPos;
                tvBankName.setText(banknames[checkPos]);
            }
        }
    };

    /**
     * 选择
     */
    public DialogInterface.OnClickListener checkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int pos) {
            // Only records the tapped row; nothing changes until confirm.
            preCheckPos = pos;
        }
    };


    /**
     * 确认提现
     */
    public void withDraw() {
        // The transparent loading state covers the form while the request is in flight.
        tipLayout.showLoadingTransparent();
        // Arguments go in the order amount, payee name, card number, bank name taken from
        // banknames[checkPos], branch name, remark.
        Http.http.createApi(WaletApi.class)
                .withdraw(amount,account,cardNo,banknames[checkPos],bank,remark)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        // Tells EventBus subscribers that the balance changed before this screen
                        // closes.
                        EventBus.getDefault().post(new EventCenter(EventBusConst.MONEY_CHANGE));
                        startActivity(null, DepositSuccessActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // Restores the form with its entries so the user can retry, then shows the
                        // text StateCode maps from the failure code.
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    /**
     * 刷新金额
     */
    public void getData() {
        // Uses the full loading state, unlike the transparent one used during submit.
        tipLayout.showLoading();
        Http.http.createApi(WaletApi.class).detail().enqueue(new CallBack<WalletDto>() {
            @Override
            public void success(WalletDto response) {
                tipLayout.showContent();
                // This balance becomes the upper limit for the amount check in onClick.
                myWallet = response.getAmount();
                // For example, a balance of 12.5 is shown as "可提现金额12.5".
                tvCanWithdrawsMoney.setText(String.format("可提现金额%1$s", ""+myWallet));
            }

            @Override
            public void fail(int code) {
                tipLayout.showNetError();
            }
        });
    }

}
