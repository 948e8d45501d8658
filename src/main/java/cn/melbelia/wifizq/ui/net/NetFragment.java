/*
 * The net tab's entry screen. init hides the back icon and uses the borrow string as the title.
 * onClick opens the speed test, the nearby networks list, or the user's rentals. The rentals row
 * needs a stored session id; without one the user is sent to LoginActivity instead.
 */
package cn.melbelia.wifizq.ui.net;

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

public class NetFragment extends BasicFragment {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getViewId() {
        return R.layout.fragment_net;
    }

    @Override
    protected void init() {
        // The back icon is hidden because this screen is a tab rather than a pushed page.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.borrow));
    }

    @OnClick({
            R.id.rl_nearby_net,
            R.id.rl_net_speed,
            R.id.rl_my_rent,
    })
    public void onClick(View view) {
        // Each case opens its screen with no bundle, since none of these targets needs arguments
        // from here.
        switch (view.getId()) {
            // 网络测速
            case R.id.rl_net_speed:
                startActivity(null, NetSpeedActivity.class);
                break;
            // 附近网络
            case R.id.rl_nearby_net:
                startActivity(null, NearbyNetActivity.class);
                break;
            case R.id.rl_my_rent:
                // Both the stored key and a non-empty value are required. The value is turned into
                // a string before CheckUtil.isNull tests it.
                if (Hawk.contains("session_id") && !CheckUtil.isNull(Hawk.get("session_id") + "")) {
                    startActivity(null, MyBorrowActivity.class);
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
        }

    }
}
