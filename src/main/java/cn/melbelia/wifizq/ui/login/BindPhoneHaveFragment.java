/*
 * Finishes a third-party sign-in by linking it to an existing phone account. getBundle keeps the
 * third-party account, avatar, name and origin, and init prefills the phone and password saved by
 * an earlier login. onClick validates the input and calls login, whose callback stores the session
 * and account in Hawk, closes the other activities and opens MainActivity. The forgot-password
 * text opens ForgetPasswordActivity with the typed phone.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.dto.ThirdLoginDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

public class BindPhoneHaveFragment extends BasicFragment {
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * phone and pwd are captured in onClick right before login and read again in its success
     * callback to be saved.
     */
    String phone;
    String pwd;
    String thirdAccount;
    String avatar;
    String name;
    int loginOrigin;

    /**
     * Bundle.getString gives null and getInt gives 0 for a missing key, and those values go to the
     * server unchanged.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        thirdAccount = bundle.getString("thirdAccount");
        avatar = bundle.getString("avatar");
        name = bundle.getString("name");
        loginOrigin = bundle.getInt("loginOrigin");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated view; onDestroyView undoes this with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        // Reads back the account and password written after a successful login; setSelection puts
        // the cursor at the end, e.g. position 11 for an 11-character account.
        if (Hawk.contains("pre_account")) {
            String account = (String) Hawk.get("pre_account");

            etPhone.setText(account);
            etPhone.setSelection(account.length());
        }

        if (Hawk.contains("pre_pwd")) {
            String pwd = (String) Hawk.get("pre_pwd");
            etPassword.setText(pwd);
            etPassword.setSelection(pwd.length());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Concatenating with "" turns the Editable into a String.
                phone = "" + etPhone.getText();
                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                pwd = "" + etPassword.getText();
                // The password must hold 6 to 16 characters: 5 characters fail, 6 and 16 pass, and
                // 17 fail.
                if (CheckUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                    showMessage("请输入密码（6-16个字符）");
                    return;
                }
                login();

                break;
            case R.id.tv_forget_password:
                // The typed phone is passed as it is, without a check, and may be empty.
                ForgetPasswordActivity.open(context, etPhone.getText() + "");
                break;


        }


    }


    /**
     * Sends the phone and password with an empty SMS code and type 1, plus the third-party
     * identity from the bundle.
     */
    public void login() {
        KeyBoardUtils.hideSoftKeyboard(context);
        tipLayout.showLoadingTransparent();

        Http.http.createApi(AuthApi.class)
                .loginThirdWithPhone(phone, pwd,
                        "", 1, loginOrigin, thirdAccount, name, avatar)
                .enqueue(new CallBack<ThirdLoginDto>() {
                    @Override
                    public void success(ThirdLoginDto response) {
                        // Fields are nulled by unbind, so a reply that arrives after onDestroyView
                        // must not touch tipLayout.
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        // The saved account and password are what init reads back to prefill the
                        // form next time.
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
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }


    /**
     * Signs in with the third-party identity alone. On success it stores just the session id and
     * leaves the account, password and user id untouched. Its failure message appends the raw
     * code.
     */
    private void loginByThird(String thirdAccount, final String avatar, final String name, final int loginOrigin) {

        tipLayout.showLoadingTransparent();
        LogUtil.simpleLog("登录");
        Http.http.createApi(AuthApi.class)
                .thirdlogin(thirdAccount, avatar, name, loginOrigin)
                .enqueue(new CallBack<ThirdLoginDto>() {
                    @Override
                    public void success(ThirdLoginDto response) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        Hawk.put("session_id", response.getSessionId());

                        startActivity(null, MainActivity.class);
                        finish();

                    }

                    @Override
                    public void fail(int code) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        showMessage(StateCode.getMessage(code) + code);
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_bind_phone_have;
    }


}
