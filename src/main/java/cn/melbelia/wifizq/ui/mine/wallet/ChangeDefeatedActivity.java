package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 充值失败结果页，返回后可重新充值
 */
public class ChangeDefeatedActivity extends BasicActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_defeated;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_recharge_failure);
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
