/*
 * Handles sign-up with a phone number, an SMS code and a password. Every edit re-checks whether
 * the register button is enabled. The code label requests an SMS code and starts a countdown. The
 * register button validates the input and calls register; on success, login signs in with the same
 * phone and password and stores the session in Hawk. It then closes LoginActivity, opens
 * Register2Activity with the code and text from the register result, and finishes. The phone,
 * smsCode and pwd fields are shared by the click handler, checkBtnStatus and the async callbacks.
 * login depends on register having stored registerResultDto first.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.dto.LoginDto;
import cn.melbelia.wifizq.dto.RegisterResultDto;
import cn.melbelia.wifizq.widget.CountDownView;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.tool.BaseTextWatcher;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 注册界面
 */
public class RegisterActivity extends BasicActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_code)
    CountDownView tvCode;
    @Bind(R.id.cb_choose)
    CheckBox cbChoose;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_register)
    Button btnRegister;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        tvTitle.setText("注册");

        // Each watcher calls checkBtnStatus, so the button state follows every edit in any of the
        // three fields.
        etCode.addTextChangedListener(codeWatcher);
        etPassword.addTextChangedListener(pwdWatcher);
        etPhone.addTextChangedListener(phoneWatcher);
    }

    @OnClick({R.id.iv_back, R.id.btn_register, R.id.tv_wifi_regular, R.id.tv_login_go,
            R.id.tv_code
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Appending "" turns the Editable into a String; the value is stored in phone
                // because sendCode reads that field.
                phone=etPhone.getText()+"";

                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("手机号格式不正确");
                } else {
                    sendCode();
                    // The countdown starts right after the request is queued, without waiting for
                    // the reply; the fail callback stops it.
                    tvCode.start();
                }
                break;
            case R.id.tv_login_go:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wifi_regular:
                WebViewActivity.open(this, "WiFi变现服务使用法律条款", UseTutorialApi.WIFI_MONEY_SERVICE_USE_REGULAR);
                break;
            case R.id.btn_register:
                // The checks run in order: phone format, non-empty code, password length 6 to 16,
                // then the terms checkbox. Only the first failure is shown. For example, a valid
                // phone, code "1234" and password "abc12" (5 characters) show the password
                // message.
                phone = etPhone.getText() + "";
                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("手机号格式不正确");
                } else {
                    smsCode = etCode.getText() + "";
                    if (CheckUtil.isNull(smsCode)) {
                        showMessage("请输入验证码");
                    } else {
                        pwd = etPassword.getText() + "";
                        if (CheckUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                            showMessage("请输入密码（6-16个字符）");
                        } else if (!cbChoose.isChecked()) {
                            showMessage("请同意《WIFI变现服务使用法律条款》");
                        } else {
                            register();
                        }
                    }
                }
                break;
        }
    }

    public void sendCode() {
        // The transparent loading overlay covers the screen while the request is in flight; both
        // callbacks restore the content.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).sendCodeRegister(phone).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                // Stops the countdown started in onClick after a failed send.
                tvCode.stop();
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    /**
     * These fields are also rewritten by checkBtnStatus on every edit. login reads phone and pwd
     * only when it is called after register's reply, so edits made in between change what login
     * sends.
     */
    private String phone;
    private String smsCode;
    private String pwd;

    public void register() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).register(phone, smsCode, pwd).enqueue(new CallBack<RegisterResultDto>() {
            @Override
            public void success(RegisterResultDto response) {
                // The result is kept for login's success path, which passes its uCode and content
                // on. The loading overlay stays up through login.
                registerResultDto = response;
                login();
            }

            @Override
            public void fail(int code) {
                LogUtil.simpleLog("code" + code);
                showMessage(StateCode.getMessage(code));
                tipLayout.showContent();
                // A failed register also stops the SMS countdown.
                tvCode.stop();
            }
        });
    }
    /**
     * The three watchers are identical; each only re-runs checkBtnStatus.
     */
    BaseTextWatcher phoneWatcher = new BaseTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkBtnStatus();
        }
    };
    BaseTextWatcher pwdWatcher = new BaseTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkBtnStatus();
        }
    };
    BaseTextWatcher codeWatcher = new BaseTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkBtnStatus();
        }
    };

    private void checkBtnStatus() {
        phone = etPhone.getText() + "";
        smsCode = etCode.getText() + "";
        pwd = etPassword.getText() + "";
        // Unlike the click check, which only requires a non-empty code, this requires at least six
        // code characters. Example: a valid phone, code "1234" and password "abcdef" leave the
        // button disabled; code "123456" enables it.
        if (CheckUtil.checkPhone(phone) && !CheckUtil.isNull(smsCode) && smsCode.length() >= 6 && !CheckUtil.isNull(pwd) && pwd.length() >= 6 && pwd.length() <= 16) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    RegisterResultDto registerResultDto;

    public void login() {
        // Hides the soft keyboard before the sign-in request, since the screen is about to be
        // replaced.
        KeyBoardUtils.hideSoftKeyboard(this);
        Http.http.createApi(AuthApi.class).login(phone, pwd).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto response) {
                tipLayout.showContent();
                // Hawk persists the session id, account, password and user id under these keys.
                Hawk.put("session_id", response.getSessionId());
                Hawk.put("pre_account", phone);
                Hawk.put("pre_pwd", pwd);
                Hawk.put("user_id", response.getId());
                // LoginActivity is closed before Register2Activity opens, and this activity
                // finishes afterward, so neither stays beneath the new screen.
                AppManager.getInstance().finishActivity(LoginActivity.class);
                Register2Activity.open(context, registerResultDto.getuCode(), registerResultDto.getContent());
                finish();
            }

            @Override
            public void fail(int code) {
                // On a failed sign-in the account is already registered, but the user stays here
                // with the error message; the countdown is not stopped.
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }
}
