/*
 * Withdrawal-submitted page that takes no extras: init sets the withdrawal-success title and gives
 * the back icon and the back button one listener that finishes the screen.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 提现申请已提交的结果页
 */
public class DepositSuccessActivity extends BasicActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_deposit_success;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_withdraw_success);
        // One listener serves both controls, so either of them just closes the page.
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
