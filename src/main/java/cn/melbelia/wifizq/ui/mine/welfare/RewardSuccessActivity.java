package cn.melbelia.wifizq.ui.mine.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 打赏成功结果页，显示打赏的金额
 */
public class RewardSuccessActivity extends BasicActivity {

    private double amount;

    public static void open(BasicActivity activity, double amount) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        activity.startActivity(bundle, RewardSuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        amount = bundle.getDouble("amount");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reward_success;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.find_reward_success);
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.find_reward_success_content, amount + ""));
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
