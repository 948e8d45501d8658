/*
 * Lets a user file an appeal on an order as buyer or seller. open packs the order id, transaction
 * number and role into a bundle, and onGetBundle reads them back. init then sets the title and
 * transaction number, builds the closing dialog and picks the role type sent to the server. On
 * submit, the reason and contact number are checked and appeal uploads them. On success it posts a
 * flow-update event and shows the dialog, whose click ends the screen.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dialog.AppealTipDialog;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 申诉
 */
public class AppealActivity extends BasicActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.et_appeal_reason)
    EditText etAppealReason;
    @Bind(R.id.et_contract_num)
    EditText etContractNum;
    @Bind(R.id.tv_transaction_num)
    TextView tvTransactionNum;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.rb_saler)
    RadioButton rbSaler;
    @Bind(R.id.rb_buyer)
    RadioButton rbBuyer;

    private String orderId;
    private String transactionNum;
    private AppealTipDialog appealTipDialog;
    private boolean isBuyer;

    /**
     * The three bundle keys must match the ones read in onGetBundle.
     */
    public static void open(@NonNull BasicActivity activity, String orderId, String transactionNum,boolean isBuyer) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("transactionNum", transactionNum);
        bundle.putBoolean("isBuyer",isBuyer);
        activity.startActivity(bundle, AppealActivity.class);
    }
    @Override
    public void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        transactionNum = bundle.getString("transactionNum");
        isBuyer = bundle.getBoolean("isBuyer");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void init() {
        tvTitle.setText("申诉");
        // Concatenating with an empty string turns a null transaction number into the text null
        // rather than failing.
        tvTransactionNum.setText(transactionNum+"");

        // The dialog is created once here and shown only after a successful appeal.
        // setCancelable(false) stops it from being dismissed any way other than through its
        // onClick, which closes this screen.
        appealTipDialog=new AppealTipDialog(this) {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        appealTipDialog.setCancelable(false);

        // The role decides the type that appeal sends: a buyer gives 2 and a seller gives 1. Only
        // rbSaler's label changes to match the role.
        if(isBuyer){
            rbSaler.setText("我是买家");
            type=2;
        }else{
            type=1;
            rbSaler.setText("我是卖家");
        }
    }

    /**
     * Field initialisers run at construction, so type is already 1 before init runs and overwrites
     * it.
     */
    private int type=1;

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The reason must be non-empty and the contact must pass the phone check. Either
                // failure shows a prompt and returns without sending a request.
                if(CheckUtil.isNull(etAppealReason.getText()+"")){
                    showMessage("请输入申诉原因");
                    return;
                }
                if(!CheckUtil.checkPhone(etContractNum.getText()+"")){
                    showMessage("请输入正确的联系号码");
                    return;
                }
                // The reason is trimmed before sending, while the contact text is sent exactly as
                // typed.
                appeal(orderId,etAppealReason.getText().toString().trim(),etContractNum.getText()+"",type);
                break;
        }
    }

    /**
     * 申诉
     */
    public void appeal(String orderId, String content, String contact,int type) {
        // The transparent loading state stays on screen until one of the two callbacks calls
        // showContent.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(Wifi2Api.class).apply( orderId,  content,  contact,type).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                showMessage("提交成功");
                tipLayout.showContent();
                // Subscribers to FLOW_NEED_UPDATE on the default EventBus receive this event only
                // after the server accepts the appeal.
                EventBus.getDefault().post(new EventCenter<String>(EventBusConst.FLOW_NEED_UPDATE));
                appealTipDialog.show();
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }
}
