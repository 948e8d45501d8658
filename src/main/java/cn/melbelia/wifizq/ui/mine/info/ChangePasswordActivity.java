/*
 * Changes the account password with a verification code. The code button checks the phone number,
 * requests a code for it through AuthApi and starts the CountDownView. The confirm button checks
 * phone, code and password before sending the new password and code to PerCenterApi.updatePwd. The
 * phone, code and pwd fields carry the checked input from onClick to the request methods. A
 * successful change finishes the other activities, clears stored login entries through Hawk,
 * starts LoginActivity and finishes this screen.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.api.PerCenterApi;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.widget.CountDownView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class ChangePasswordActivity extends BasicActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    CountDownView tvCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Set in onClick just before the request that reads them; phone is refreshed only by the code
     * button, not by confirm.
     */
    String phone, code, pwd;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void init() {
        tvTitle.setText("修改密码");
    }


    @OnClick({R.id.iv_back, R.id.tv_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_code:
                // The concatenation turns the EditText's Editable into a String, which sendCode
                // then sends.
                phone = "" + etPhone.getText();
                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // The countdown starts at once, before the request answers; sendCode's failure
                // path stops it again.
                sendCode();
                tvCode.start();
                break;
            case R.id.btn_confirm:
                // Confirm checks the phone text in place without copying it into phone, because
                // updatePwd sends only the password and code.
                if (!CheckUtil.checkPhone(etPhone.getText())) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                code = "" + etCode.getText();
                if (CheckUtil.isNull(code)) {
                    showMessage("请输入正确的验证码");
                    return;
                }
                pwd = "" + etPassword.getText();
                // Length counts Java chars: a 5-character password is rejected, 6 through 16 pass,
                // and 17 is rejected.
                if (CheckUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                    showMessage("请输入合法的密码（6-16个字）");
                    return;
                }
                updatePwd();
                break;
        }
    }

    /**
     * Sends the pwd and code stored by onClick, covering the screen with the transparent loading
     * layer until the reply arrives.
     */
    public void updatePwd() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(PerCenterApi.class).updatePwd(pwd, code)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        showMessage("密码修改成功，请重新登录");
                        // Finishes every other activity that AppManager tracks but keeps this one
                        // alive so it can still start LoginActivity.
                        AppManager.getInstance().finishAllActivityExceptClsActivity(ChangePasswordActivity.class);
                        // Writes an empty value under pre_pwd and removes the session_id entry
                        // from Hawk storage before the login screen opens.
                        Hawk.put("pre_pwd", "");
                        Hawk.delete("session_id");
                        ChangePasswordActivity.this.startActivity(null, LoginActivity.class);
                        ChangePasswordActivity.this.finish();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                        // StateCode turns the failure code into the message shown.
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    public void sendCode() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).sendCode(phone).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                // Stops the countdown that onClick started before this request was sent.
                tvCode.stop();
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }
}
