/*
 * Resets an account password by phone: the user enters a number, requests an SMS code, then
 * submits the code with a new password. onClick validates the input and calls sendCode or
 * forgetPass, which post to AuthApi through the shared Http client and hide the tipLayout loading
 * overlay in their callbacks. phoneNum, smsCode and pwd are written by onClick just before each
 * request and read by the request methods, so those methods rely on onClick having filled them
 * first. The countdown view starts when a code is requested and stops when either request fails.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import com.library.utils.KeyBoardUtils;

public class ForgetPasswordActivity extends BasicActivity {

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
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Starts this screen with the number stored under the key "phone", which onGetBundle reads
     * back.
     */
    public static void open(BasicActivity activity, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        activity.startActivity(bundle, ForgetPasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // onClick overwrites phoneNum with the phone field's text before each request, so this
        // value is replaced before anything is sent.
        phoneNum = bundle.getString("phone");
    }

    String phoneNum = null;
    String smsCode = null;
    String pwd = null;

    @Override
    protected void onStart() {
        super.onStart();
        KeyBoardUtils.hideSoftKeyboard(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init() {
        tvTitle.setText("忘记密码");
    }


    @OnClick({R.id.btn_confirm,R.id.rl_send_code,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Appending "" turns the Editable into a String. Validation stops at the first
                // failing field and shows only that field's message.
                phoneNum = etPhone.getText() + "";
                if (!CheckUtil.checkPhone(phoneNum)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                smsCode = etCode.getText() + "";
                if (CheckUtil.isNull(smsCode)) {
                    showMessage("请输入验证码");
                    return;
                }
                pwd = etPassword.getText() + "";
                // Password length must be 6 to 16 characters inclusive; for example, 5 characters
                // is rejected and 16 is accepted.
                if (CheckUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                    showMessage("请输入密码（6-16个字符）");
                    return;
                }
                KeyBoardUtils.hideSoftKeyboard(this);
                forgetPass();
                break;
            case R.id.rl_send_code:
                phoneNum = etPhone.getText() + "";
                if (!CheckUtil.checkPhone(phoneNum)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                KeyBoardUtils.hideSoftKeyboard(this);
                sendCode();
                // The countdown starts right after the request is enqueued, without waiting for
                // its result; sendCode's fail callback stops it again.
                tvCode.start();
                break;
            case R.id.iv_back:
                // finish() falls through into default, which only breaks.
                finish();
            default:
                break;
        }
    }


    private void showSmdCodeErr() {
        new AlertDialog.Builder(this).setMessage("验证码错误").setPositiveButton("我知道了", null)
                .create().show();
    }

    public void forgetPass() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).forgetPass(phoneNum, smsCode, pwd)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String param) {
                        tipLayout.showContent();
                        showMessage("修改密码成功");
                        // On success the message is shown and the screen closes.
                        finish();
                    }

                    @Override
                    public void fail(int errState) {
                        tipLayout.showContent();
                        // The countdown is stopped here too, even though the failing call is the
                        // reset request rather than the code request.
                        tvCode.stop();
                        // State C5000107 gets a modal dialog with one dismiss button. Every other
                        // failure goes through showMessage with the text StateCode maps the state
                        // to.
                        if (StateCode.getEnum(errState) == StateCode.C5000107) {
                            showSmdCodeErr();
                        } else {
                            showMessage(StateCode.getMessage(errState));
                        }
                    }
                });
    }

    public void sendCode() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .sendCode(phoneNum)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String param) {
                        // Success only removes the overlay; the countdown started in onClick keeps
                        // running.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errState) {
                        tipLayout.showContent();
                        tvCode.stop();
                        showMessage(StateCode.getMessage(errState));
                    }
                });
    }

}
