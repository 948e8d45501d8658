/*
 * Recharge-success page: open packs the amount into a bundle under "money", onGetBundle reads it
 * back, and init writes the title and a message formatted with that amount. Both back controls
 * finish the screen. Subclasses such as RewardSuccessActivity reuse this flow by overriding the
 * layout and the two string resources.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 充值成功结果页
 */
public class ChangeSuccessActivity extends BasicActivity {

    private double money;

    /**
     * The "money" key must match the one onGetBundle reads, and a subclass's own open must use the
     * same key.
     */
    public static void open(@NonNull BasicActivity from, double money) {
        Bundle bundle = new Bundle();
        bundle.putDouble("money", money);
        from.startActivity(bundle, ChangeSuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        money = bundle.getDouble("money");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_success;
    }

    /**
     * 标题与内容（含金额），打赏成功页各有自己的
     */
    protected int getTitleRes() {
        return R.string.mine_recharge_success;
    }

    protected int getContentRes() {
        return R.string.mine_recharge_success_content;
    }

    /**
     * The amount becomes text through money + "", so 50 shows as "50.0". That text is passed as
     * the format argument of the content string.
     */
    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleRes());
        ((TextView) findViewById(R.id.tv_content)).setText(getString(getContentRes(), money + ""));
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
