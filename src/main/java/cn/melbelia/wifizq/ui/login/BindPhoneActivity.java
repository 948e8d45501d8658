/*
 * Hosts two tabs for linking a third-party login to a phone number. open packs the third-party
 * account, avatar, name and login origin into the launch bundle; onGetBundle keeps that bundle,
 * and initView gives each tab page its own copy with a title added before adding the page to the
 * tab layout.
 */
package cn.melbelia.wifizq.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BaseTabLayoutActivity;
import com.library.activity.BasicActivity;
import com.library.activity.BasicFragment;

/**
 * 第三方登录绑定手机号: 已有账号 / 没有账号 两页
 */
public class BindPhoneActivity extends BaseTabLayoutActivity {
    Bundle bundle;

    public static void open(BasicActivity activity, String thirdAccount, String avatar, String name, int loginOrigin) {
        Bundle bundle = new Bundle();
        bundle.putString("thirdAccount", thirdAccount);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        bundle.putInt("loginOrigin", loginOrigin);
        activity.startActivity(bundle, BindPhoneActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
        // The order of the calls sets the tab order, so the existing-account page comes first.
        addFragment(withArguments(new BindPhoneHaveFragment(), "已有账号"));
        addFragment(withArguments(new BindPhoneNoFragment(), "没有账号"));
        notifyDataChanged();
    }

    private BasicFragment withArguments(BasicFragment fragment, String title) {
        // Copying keeps the two titles apart; writing "title" into the shared bundle would leave
        // both pages with the last one.
        Bundle arguments = new Bundle(bundle);
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }
}
