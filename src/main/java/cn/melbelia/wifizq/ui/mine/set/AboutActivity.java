/*
 * Shows the about screen: init fills the bound title and version text views, and onClick routes
 * taps on the back arrow and four links to closing the screen, opening another activity, or
 * opening a web page with a fixed title.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.DeviceUtil;

public class AboutActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        tvTitle.setText("关于");
        // The version name from DeviceUtil fills the %1$s slot, so a version name of 2.3.1 shows
        // as V2.3.1.
        tvVersion.setText(String.format("V%1$s", DeviceUtil.getVersionName(this)));
    }

    @OnClick({R.id.iv_back, R.id.tv_reward_use_protocol,R.id.tv_complaint_or_suggest,R.id.tv_private_policy,R.id.tv_qrcode})
    public void onClick(View view) {
        // Ids not listed in the annotation never reach this switch, so there is no default branch.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_qrcode:
                startActivity(null, QRCodeActivity.class);
                break;
            case R.id.tv_private_policy:
                WebViewActivity.open(AboutActivity.this,"隐私政策", UseTutorialApi.PRIVATE_POLICY);
                break;
            case R.id.tv_complaint_or_suggest:
                startActivity(null,SuggestActivity.class);
                break;
            case R.id.tv_reward_use_protocol:
                WebViewActivity.open(AboutActivity.this,"打赏使用协议", UseTutorialApi.REWARD_USE_PROTOCOL);
                break;

        }
    }
}
