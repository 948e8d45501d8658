package cn.melbelia.wifizq.ui.mine.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 打赏失败结果页，返回后可重新选择支付方式
 */
public class RewardFailureActivity extends BasicActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reward_failure;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.find_reward_failure);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(back);
        findViewById(R.id.btn_back).setOnClickListener(back);
    }
}
