/*
 * Reward-success page that reuses ChangeSuccessActivity's bundle reading and init, supplying its
 * own layout and reward strings.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.os.Bundle;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.wallet.ChangeSuccessActivity;

import com.library.activity.BasicActivity;

/**
 * 打赏成功结果页，显示打赏的金额
 */
public class RewardSuccessActivity extends ChangeSuccessActivity {

    public static void open(BasicActivity activity, double amount) {
        Bundle bundle = new Bundle();
        // The amount is stored under "money" because the inherited onGetBundle reads that key.
        // Under any other key, getDouble would return its default of 0.0.
        bundle.putDouble("money", amount);
        activity.startActivity(bundle, RewardSuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reward_success;
    }

    @Override
    protected int getTitleRes() {
        return R.string.find_reward_success;
    }

    @Override
    protected int getContentRes() {
        return R.string.find_reward_success_content;
    }
}
