/*
 * Find tab screen: init hides the back icon and titles the page, and onClick routes taps on its
 * two rows to new screens. The device row opens the device-finding screen only when a session id
 * is stored in Hawk and is not empty, and otherwise opens login; the trading-hall row opens with
 * no check.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.login.LoginActivity;

import com.library.activity.BasicFragment;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

/**
 * The find tab's entry screen: finding a lost device and the flow trading hall.
 */
public class FindFragment extends BasicFragment {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getViewId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.tab_find));
    }

    @OnClick({R.id.rl_find_device, R.id.rl_trading_hall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_find_device:
                // Finding a device needs a login, like the other per-user rows.
                if (Hawk.contains("session_id") && !CheckUtil.isNull("" + Hawk.get("session_id"))) {
                    startActivity(null, FindMyDeviceActivity.class);
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
            case R.id.rl_trading_hall:
                startActivity(null, TradingHallActivity.class);
                break;
        }
    }
}
