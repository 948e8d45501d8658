/*
 * First step of changing the phone number: the user enters the current number, requests an SMS
 * code for it, and confirms. Confirm only checks the format of the number and that the code is not
 * empty, then passes both to ModifyPhoneNumActivity. No server check of the code is made at this
 * step. The layout is the same as the second step, with the hint changed to ask for the old
 * number.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.widget.CountDownView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;

public class ModifyPhoneNumOldActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    CountDownView tvCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Kept as fields so the number checked on tapping the code view is the one used by sendCode.
     */
    String prePhone, preCode;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        // Reuses the new-number layout; init changes the title and hint to fit this step.
        return R.layout.activity_modify_phone_num;
    }

    @Override
    protected void init() {
        tvTitle.setText("更换手机号");
        etPhone.setHint("请输入旧手机号码");

    }


    @OnClick({R.id.tv_code, R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // toString() gives the typed text; the value is validated right after it is read.
                prePhone = etPhone.getText().toString();
                if (!CheckUtil.checkPhone(prePhone)) {
                    showMessage("请输入合法的手机号");
                    return;
                }
                preCode = etCode.getText().toString();
                if (CheckUtil.isNull(preCode)) {
                    showMessage("请输入验证码");
                    return;
                }

                // This screen is not finished, so it stays under the next step. The next screen
                // finishes itself when the old code is rejected, which brings the user back here.
                ModifyPhoneNumActivity.open(this, prePhone, preCode);

                break;
            case R.id.tv_code:
                if (!CheckUtil.checkPhone(etPhone.getText())) {
                    showMessage("请输入合法的手机号");
                    return;
                }
                prePhone = etPhone.getText().toString();
                // The countdown starts before the request; the fail callback stops it.
                tvCode.start();
                sendCode();
                break;
        }
    }


    public void sendCode() {
        // A transparent overlay is shown while the request runs; both callbacks hide it again.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).sendCode(prePhone).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                tvCode.stop();
                showMessage(StateCode.getMessage(code));
            }
        });
    }


}
