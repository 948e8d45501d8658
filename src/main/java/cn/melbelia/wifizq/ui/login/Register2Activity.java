/*
 * Shows the screen that follows a successful registration. open packs a present code and a step
 * text into a Bundle, onGetBundle reads them back into fields, and init fills the labels from
 * them. init relies on onGetBundle having set presentCode and content first. The finish button,
 * the back icon and the hardware back key all lead to MainActivity, starting it only when
 * AppManager does not already hold one. Two labels copy either the public account name or the
 * present code.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.MainActivity;

import com.library.activity.BasicActivity;
import com.library.tool.AppManager;
import com.library.utils.CheckUtil;

public class Register2Activity extends BasicActivity{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_wechat_public_code)
    TextView tvWechatPublicCode;
    @Bind(R.id.tv_present_code)
    TextView tvPresentCode;
    @Bind(R.id.ll_presenter_code_layout)
    View llPresenterCodeLayout;
    @Bind(R.id.tv_get_step)
    TextView tvGetStep;

    /**
     * The bundle keys "present_code" and "content" must match the ones onGetBundle reads, or both
     * fields come back null.
     */
    public static void open(BasicActivity activity,String presentCode,String content){
        Bundle bundle = new Bundle();
        bundle.putString("present_code",presentCode);
        bundle.putString("content",content);
        activity.startActivity(bundle,Register2Activity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        presentCode = bundle.getString("present_code");
        content = bundle.getString("content");
    }

    @Override
    protected int getViewId() {

        return R.layout.activity_register2;
    }
    public String presentCode;
    public String content;
    @Override
    protected void init() {
        tvTitle.setText(R.string.register);
        // %1$s is filled with the same account literal that onClick(View) copies, so the shown and
        // copied names match.
        tvWechatPublicCode.setText(String.format("搜索微信公众号：%1$s","example_wx_account"));
        tvPresentCode.setText(presentCode);
        tvGetStep.setText(content);
        // When CheckUtil.isNull reports no present code, the whole presenter row is hidden,
        // including its copy label.
        if(CheckUtil.isNull(presentCode)){
            llPresenterCodeLayout.setVisibility(View.GONE);

        }else{
            llPresenterCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_finish,R.id.iv_back})
    public void onClick() {
        // Starts MainActivity only when AppManager is not already tracking one, then asks
        // AppManager to finish every activity except MainActivity.
        if(!AppManager.getInstance().containActivity(MainActivity.class)){
            startActivity(null,MainActivity.class);
        }
        AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 reacts only to the first key-down of a press. Returning true consumes the
        // key so the default back handling does not also run. Unlike onClick(), this path finishes
        // only this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(AppManager.getInstance().containActivity(MainActivity.class)){
                finish();
            }else{
                startActivity(null,MainActivity.class);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_copy_wechat_public_code,R.id.tv_copy_present_code})
    public void onClick(View view) {
        // There is no default branch, so ids other than the two copy labels are ignored.
        switch (view.getId()){
            case R.id.tv_copy_wechat_public_code:
                copy("example_wx_account");
                break;
            case R.id.tv_copy_present_code:
                copy(presentCode);
                break;
        }
    }
}
