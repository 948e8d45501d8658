/*
 * Login screen offering phone-and-password login and third-party login through ShareSdkUtil. Text
 * watchers on both fields call checkBtnStatus on every edit, so the login button is enabled only
 * while the input passes the same checks onClick repeats before calling login. A third-party
 * success is moved onto the UI thread, mapped to a numeric type and sent with loginByThird. The
 * server then either returns a session or, for state 5000901, the user is sent to
 * BindPhoneActivity. Both login paths store the session id and user id with Hawk, set the push
 * alias to the user id, and close this screen.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.dto.LoginDto;
import cn.melbelia.wifizq.dto.ThirdLoginDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.ui.toast.CustomToast;
import cn.melbelia.wifizq.widget.TipLayout;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.tool.BaseTextWatcher;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.sharesdk.ShareSdkUtil;
import com.alrizo.sharesdk.ShareType;
import com.alrizo.sharesdk.ThirdPartLoginCallback;

import java.util.Set;

public class LoginActivity extends BasicActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        tvTitle.setText("登录");
        etPhone.addTextChangedListener(phoneWatcher);
        etPassword.addTextChangedListener(pwdWatcher);

        // Sets the push alias to an empty string when the screen opens; a successful login later
        // replaces it with the user id. Only response code 0 is logged.
        JPushInterface.setAlias(context, "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                if (responseCode == 0) {
                    LogUtil.simpleLog("极光设置别名null");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        KeyBoardUtils.hideSoftKeyboard(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * phone and pwd are rewritten by checkBtnStatus on each edit and by onClick before login.
     * login's success callback reads them when storing the account.
     */
    String phone;
    String pwd;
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

    /**
     * Numeric platform code sent to the server. It is set in the third-party success callback
     * before loginByThird runs, and read again in loginByThird's fail path when opening
     * BindPhoneActivity. It starts at 3, the same value used for QQ.
     */
    int type = 3;

    @OnClick({R.id.iv_back, R.id.tv_login_go, R.id.iv_login_qq, R.id.iv_login_wechat, R.id.iv_login_sina, R.id.tv_forget_password, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                // Passes whatever is in the phone field, whether or not it passes checkPhone.
                ForgetPasswordActivity.open(context, etPhone.getText() + "");
                break;
            case R.id.btn_login:
                phone = etPhone.getText() + "";
                if (!CheckUtil.checkPhone(phone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }

                pwd = etPassword.getText() + "";
                if (CheckUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                    showMessage("请输入密码（6-16个字符）");
                    return;
                }
                login();
                break;
            case R.id.iv_login_qq:
                // The loading overlay is shown after the third-party login starts. Success hands
                // over to loginByThird, which shows the overlay again; error hides it; cancel does
                // nothing and leaves it to onPause.
                ShareSdkUtil.thirdPartLogin(ShareType.QQ, thirdPartLoginCallback);
                tipLayout.showLoadingTransparent();
                break;
            case R.id.iv_login_wechat:
                ShareSdkUtil.thirdPartLogin(ShareType.Wechat, thirdPartLoginCallback);
                tipLayout.showLoadingTransparent();
                break;
            case R.id.iv_login_sina:
                ShareSdkUtil.thirdPartLogin(ShareType.Sina, thirdPartLoginCallback);
                tipLayout.showLoadingTransparent();
                break;
            case R.id.tv_login_go:
                // A null bundle means RegisterActivity is started with no extras.
                startActivity(null, RegisterActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    private CustomToast toast;

    private void toastMessage(String msg) {
        if (toast != null) {
            toast.hide();
        }
        toast = new CustomToast(this, (ViewGroup) findViewById(R.id.toast_custom_parent));
        toast.show(msg, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading overlay whenever the activity pauses, which also covers a third-party
        // login whose cancel callback does nothing.
        tipLayout.showContent();
    }

    private ThirdPartLoginCallback thirdPartLoginCallback = new ThirdPartLoginCallback() {
        @Override
        public void success(final String uname, final String nickname, final String raw, final String thumbnail, final ShareType shareType) {

            LogUtil.simpleLog("uname=" + uname);
            LogUtil.simpleLog("nickname=" + nickname);
            LogUtil.simpleLog("raw=" + raw);
            LogUtil.simpleLog("thumbnail=" + thumbnail);
            // Updating type and starting the request are posted with runOnUiThread, so they run on
            // the UI thread regardless of which thread delivered the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Maps the platform to the server's code: QQ is 3, Wechat is 2, Sina is 4. Any
                    // other ShareType keeps the previous value of type.
                    if (shareType == ShareType.QQ) {
                        type = 3;
                    } else if (shareType == ShareType.Wechat) {
                        type = 2;
                    } else if (shareType == ShareType.Sina) {
                        type = 4;
                    }
                    loginByThird(uname, raw, nickname, type);
                }
            });
        }

        @Override
        public void error(Platform platform, final Throwable throwable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tipLayout != null) {
                        tipLayout.showContent();
                    }
                    // The check is a substring match on the throwable's string form, which
                    // includes its class name. Other errors only hide the overlay.
                    if ((throwable + "").contains("WechatClientNotExistException")) {
                        showMessage("您尚未安装微信客户端");
                    }
                }
            });
            throwable.printStackTrace();
        }

        @Override
        public void cancel(Platform platform) {
        }
    };

    private void loginByThird(final String uname, final String raw, final String nickname, int type) {
        tipLayout.showLoadingTransparent();
        LogUtil.simpleLog("登录");
        Http.http.createApi(AuthApi.class)
                .thirdlogin(uname, raw, nickname, type)
                .enqueue(new CallBack<ThirdLoginDto>() {
                    @Override
                    public void success(final ThirdLoginDto response) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        Hawk.put("session_id", response.getSessionId());
                        Hawk.put("user_id", response.getId());

                        // The alias is the user id converted to a string. Its result only affects
                        // logging; navigation does not wait for it.
                        JPushInterface.setAlias(context, response.getId() + "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                if (responseCode == 0) {
                                    LogUtil.simpleLog("极光设置别名成功" + response.getId());
                                }
                            }
                        });
                        startActivity(null, MainActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int errState) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        // For state 5000901 the user goes to BindPhoneActivity with the
                        // third-party identity and LoginActivity.this.type; that field holds the
                        // same value passed in as the type parameter. Other failures show the
                        // mapped message with the numeric state appended after it.
                        if (errState == 5000901) {
                            BindPhoneActivity.open(context, uname, raw, nickname, LoginActivity.this.type);
                        } else {
                            showMessage(StateCode.getMessage(errState) + errState);
                        }
                    }
                });
    }

    public void login() {
        KeyBoardUtils.hideSoftKeyboard(this);
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .login(phone, pwd)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void success(final LoginDto response) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        Hawk.put("session_id", response.getSessionId());
                        // A password login also stores the entered phone and password under
                        // pre_account and pre_pwd; the third-party path stores neither.
                        Hawk.put("pre_account", phone);
                        Hawk.put("pre_pwd", pwd);
                        Hawk.put("user_id", response.getId());

                        JPushInterface.setAlias(context, response.getId() + "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {
                                if (responseCode == 0) {
                                    LogUtil.simpleLog("极光设置别名成功" + response.getId());
                                }
                            }
                        });

                        // MainActivity is started only if AppManager does not already list it, so
                        // an existing main screen is not created twice. The third-party path
                        // starts it unconditionally.
                        if (!AppManager.getInstance().containActivity(MainActivity.class)) {
                            startActivity(null, MainActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void fail(int errState) {
                        if (tipLayout != null) {
                            tipLayout.showContent();
                        }
                        showMessage(StateCode.getMessage(errState));
                    }
                });
    }

    private void checkBtnStatus() {
        // Reads both fields on every edit. For example, a phone that passes checkPhone with a
        // 5-character password keeps the button disabled until a sixth character is typed.
        phone = etPhone.getText() + "";
        pwd = etPassword.getText() + "";
        if (CheckUtil.checkPhone(phone)
                && !CheckUtil.isNull(pwd) && pwd.length() >= 6 && pwd.length() <= 16) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }

    }

}
