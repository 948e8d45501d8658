/*
 * Shows the user's balance and links to the details, recharge and withdrawal screens. getData
 * fetches the balance on the first onResume. After that it runs again only when a MONEY_CHANGE
 * event has set canRefresh, or when the user taps reload on the error view.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WaletApi;
import cn.melbelia.wifizq.dto.WalletDto;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.tool.EventCenter;

public class WalletActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的余额");
        // After showNetError, tapping reload sends the request again.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
    }

    /**
     * Starts true so the first resume loads. It is cleared after each load request and set again
     * by onEventComing.
     */
    boolean canRefresh = true;
    @Override
    public void onResume() {
        super.onResume();
        if (canRefresh) {
            getData();
            // Cleared even if the request fails; a retry then comes from the reload action.
            canRefresh = false;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_details, R.id.btn_recharge, R.id.btn_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_details:
                startActivity(null, MoneyDetailsActivity.class);
                break;
            case R.id.btn_recharge:
                startActivity(null, RechargeActivity.class);
                break;
            case R.id.btn_withdrawals:
                startActivity(null, DepositActivity.class);
                break;
        }
    }

    public void getData() {
        tipLayout.showLoading();
        Http.http.createApi(WaletApi.class).detail().enqueue(new CallBack<WalletDto>() {
            @Override
            public void success(WalletDto response) {
                tipLayout.showContent();
                // The amount is turned into a string by concatenation, with no formatting.
                tvMoney.setText(response.getAmount() + "");
            }

            @Override
            public void fail(int code) {
                tipLayout.showNetError();
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Only marks the balance as stale. The reload waits for the next onResume, for example
        // after RechargeActivity finishes.
        if (eventCenter.getEventCode() == EventBusConst.MONEY_CHANGE) {
            canRefresh = true;
        }
    }
}
