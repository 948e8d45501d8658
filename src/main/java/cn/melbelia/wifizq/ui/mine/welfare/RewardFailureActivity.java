/*
 * Reward-failure page built on PayFailureActivity. It changes only the title and message string
 * resources; the layout and back handling come unchanged from the parent.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.net.PayFailureActivity;

/**
 * 打赏失败结果页，返回后可重新选择支付方式
 */
public class RewardFailureActivity extends PayFailureActivity {

    @Override
    protected int getTitleRes() {
        return R.string.find_reward_failure;
    }

    @Override
    protected int getContentRes() {
        return R.string.find_reward_failure_content;
    }
}
