/*
 * Shows the rent tab: it supplies its layout, hides the back arrow, sets the title, and opens one
 * of three screens when a row is tapped. The fields and the click wiring come from the generated
 * view binder.
 */
package cn.melbelia.wifizq.ui.lease;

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

public class LeaseFragment extends BasicFragment {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getViewId() {
        return R.layout.fragment_lease;
    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.rent));
    }

    @OnClick({R.id.rl_monitoring, R.id.rl_rent_wifi, R.id.rl_my_rent})
    public void onClick(View view) {
        // The monitoring and rent setup screens open without any login check.
        switch (view.getId()) {
            case R.id.rl_monitoring:
                startActivity(null, MonitoringActivity.class);
                break;
            case R.id.rl_rent_wifi:
                startActivity(null, RentSetActivity.class);
                break;
            case R.id.rl_my_rent:
                // The rentals page needs a stored session_id that CheckUtil does not treat as
                // null, otherwise the login screen opens instead. Concatenating with "" turns a
                // stored null into the text "null" before the check.
                if (Hawk.contains("session_id") && !CheckUtil.isNull("" + Hawk.get("session_id"))) {
                    startActivity(null, MyRentalActivity.class);
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
        }
    }
}
