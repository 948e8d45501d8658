/*
 * Recharge-failure page that keeps PayFailureActivity's layout and back handling and only swaps in
 * the recharge failure title and message strings.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.net.PayFailureActivity;

/**
 * 充值失败结果页，返回后可重新充值
 */
public class ChangeDefeatedActivity extends PayFailureActivity {

    @Override
    protected int getTitleRes() {
        return R.string.mine_recharge_failure;
    }

    @Override
    protected int getContentRes() {
        return R.string.mine_recharge_failure_content;
    }
}
