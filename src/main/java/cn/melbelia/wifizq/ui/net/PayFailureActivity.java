/*
 * Generic payment-failure page: init shows the title and message from getTitleRes and
 * getContentRes, which ChangeDefeatedActivity and RewardFailureActivity override. Both back
 * controls finish the screen.
 */
package cn.melbelia.wifizq.ui.net;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 支付失败结果页，返回后可重新支付
 */
public class PayFailureActivity extends BasicActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_failure;
    }

    /**
     * 标题，充值、打赏失败页各有自己的
     */
    protected int getTitleRes() {
        return R.string.pay_failure;
    }

    /**
     * Message resource shown under the title; subclasses override it together with getTitleRes.
     */
    protected int getContentRes() {
        return R.string.pay_failure_content;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleRes());
        ((TextView) findViewById(R.id.tv_content)).setText(getContentRes());
        // One listener serves both the back icon and the back button.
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
