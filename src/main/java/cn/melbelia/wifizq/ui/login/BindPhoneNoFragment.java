/*
 * Finishes a third-party sign-in by binding a phone that is confirmed with an SMS code. The code
 * button validates the phone, requests a code and starts the countdown. The login button checks
 * the phone, password and code before login, whose success stores the session and account in Hawk,
 * closes the other activities and opens MainActivity. phone, pwd and smsCode are shared state set
 * in onClick and read by the requests.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.dto.ThirdLoginDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.widget.CountDownView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.orhanobut.hawk.Hawk;

public class BindPhoneNoFragment extends BasicFragment {
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    CountDownView tvCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.cb_choose)
    CheckBox cbChoose;
    String thirdAccount;
    String avatar;
    String name;
    int loginOrigin;
    private String phone;
    private String pwd;
    private String smsCode;

    /**
     * Missing keys give null strings and a 0 origin, which are sent as they are.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        thirdAccount = bundle.getString("thirdAccount");
        avatar = bundle.getString("avatar");
        name = bundle.getString("name");
        loginOrigin = bundle.getInt("loginOrigin");
    }

    /**
     * Unlike the existing-account fragment, nothing is prefilled.
     */
    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                phone = "" + etPhone.getText();
                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("手机号格式不正确");
                    return;
                }
                // The countdown starts as soon as the request is queued, without waiting for the
                // reply; a failed send stops it again.
                sendCode();
                tvCode.start();
                break;
            case R.id.btn_login:
                phone = "" + etPhone.getText();
                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("手机号格式不正确");
                    return;
                }
                pwd = "" + etPassword.getText();
                // Same 6-to-16 rule as the other fragment: 5 characters fail, and 6 through 16
                // pass.
                if (CheckUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                    showMessage("请输入密码（6-16个字符）");
                    return;
                }
                smsCode = "" + etCode.getText();
                // Only emptiness is checked; any non-empty code is sent as typed.
                if (CheckUtil.isNull(smsCode)) {
                    showMessage("请输入验证码");
                    return;
                }
                login();
        }

    }

    /**
     * Uses the phone captured by onClick, so it must run only after that field is set.
     */
    public void sendCode() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).sendCode(phone)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        showMessage("已发送验证码");
                    }

                    @Override
                    public void fail(int code) {
                        tvCode.stop();
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }
                });

    }

    /**
     * Sends the phone, password and typed SMS code with type 2, plus the third-party identity from
     * the bundle.
     */
    public void login() {
        KeyBoardUtils.hideSoftKeyboard(context);
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .loginThirdWithPhone(phone, pwd, smsCode, 2, loginOrigin, thirdAccount, name, avatar)
                .enqueue(new CallBack<ThirdLoginDto>() {
                    @Override
                    public void success(ThirdLoginDto response) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        // Stores the same keys as the existing-account login, so init there can
                        // prefill this phone and password later.
                        Hawk.put("session_id", response.getSessionId());
                        Hawk.put("pre_account", phone);
                        Hawk.put("pre_pwd", pwd);
                        Hawk.put("user_id", response.getId());
                        AppManager.getInstance().finishAllActivityExceptClsActivity(BindPhoneActivity.class);
                        startActivity(null, MainActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // tvCode is nulled by unbind just like tipLayout, so the countdown is
                        // stopped only inside this check.
                        if (tipLayout != null) {
                            tipLayout.showContent();
                            tvCode.stop();
                        }
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_bind_phone_no;
    }


}
