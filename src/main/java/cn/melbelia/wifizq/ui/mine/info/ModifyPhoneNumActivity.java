/*
 * Second step of changing the account phone number: it receives the old number and its
 * verification code from the previous screen and collects a new number and code here. Tapping the
 * code view validates the new number, starts a countdown and requests an SMS code for it. Confirm
 * validates both inputs and sends old and new numbers and codes in one changePhone request. On
 * success it closes every activity except MainActivity and itself, posts an event, then finishes,
 * so the app lands on MainActivity.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.widget.CountDownView;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneNumActivity extends BasicActivity {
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
     * prePhone and preCode come from the bundle; newPhone and newCode are filled from the inputs
     * before each request.
     */
    String prePhone, preCode, newPhone, newCode;

    /**
     * Only way shown to start this screen; the bundle keys must stay identical to those read in
     * onGetBundle.
     */
    public static void open(@NonNull BasicActivity activity, @NonNull String prePhone, @NonNull String preCode) {
        Bundle bundle = new Bundle();
        bundle.putString("prePhone", prePhone);
        bundle.putString("preCode", preCode);
        activity.startActivity(bundle, ModifyPhoneNumActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        prePhone = bundle.getString("prePhone");
        preCode = bundle.getString("preCode");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    protected void init() {
        tvTitle.setText("更换手机号");

    }


    @OnClick({R.id.tv_code, R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // String concatenation turns the Editable into a plain String before validation.
                newPhone = "" + etPhone.getText();
                if (!CheckUtil.checkPhone(newPhone)) {
                    showMessage("请输入合法的手机号");
                    return;
                }
                newCode = "" + etCode.getText();
                if (CheckUtil.isNull(newCode)) {
                    showMessage("请输入验证码");
                    return;
                }

                // Runs only after both checks pass; each failed check returns early with a
                // message.
                savaData();

                break;
            case R.id.tv_code:
                // The number is checked before it is stored, so newPhone only ever holds a number
                // that passed checkPhone here.
                if (!CheckUtil.checkPhone(etPhone.getText())) {
                    showMessage("请输入合法的手机号");
                    return;
                }
                newPhone = "" + etPhone.getText();
                // The countdown starts before the request; the fail callback stops it so the user
                // can ask again at once.
                tvCode.start();
                sendCode();
                break;
        }
    }

    public void sendCode() {
        // A transparent loading overlay is shown; both callbacks call showContent to remove it.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class).sendCode(newPhone).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {

                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                tvCode.stop();
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    public void savaData() {
        tipLayout.showLoadingTransparent();
        // Argument order is old number, new number, old code, new code.
        Http.http.createApi(AuthApi.class).changePhone(prePhone, newPhone, preCode, newCode).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
                // Clears the stack down to MainActivity and this screen; finish() below then
                // removes this one too.
                AppManager.getInstance().finishAllActivityExceptParamActivity(MainActivity.class, ModifyPhoneNumActivity.class);
                // Subscribers to the default EventBus receive an EventCenter carrying
                // SET_CURREN_LOCATION_HOME_FRAGMENT.
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.SET_CURREN_LOCATION_HOME_FRAGMENT));
                finish();
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                tvCode.stop();
                // The int code is turned into a String to compare it with the status of C5000107.
                // On a match this screen closes, and the previous screen, which did not finish
                // itself, is shown again.
                if (StateCode.C5000107.getStatus().equals(("" + code).trim())) {
                    showMessage("旧手机号验证码错误");
                    finish();
                } else {
                    showMessage(StateCode.getMessage(code));
                }
            }
        });
    }


}
