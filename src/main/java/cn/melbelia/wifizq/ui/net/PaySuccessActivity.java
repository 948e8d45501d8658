/*
 * Shows the result page after a payment. open packs the order id and amount into a bundle,
 * onGetBundle reads them back, and init fills the title and amount text before calling getData.
 * getData asks WifiApi.checkOrder about the order, then fills in the order number and invitation
 * code and shows or hides the code row. On failure TipLayout shows a network error whose reload
 * action runs getData again. presentCode is shared between the response handler and the copy
 * button.
 */
package cn.melbelia.wifizq.ui.net;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dto.PresentCodeDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_present_code)
    TextView tvPresentCode;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.ll_presenter_code_layout)
    LinearLayout llPresenterCodeLayout;


    /**
     * Read from the bundle and sent to checkOrder on every load and on every reload.
     */
    private String orderId;
    private String presentCode;//邀请码
    private float money;

    /**
     * 打开当前页面
     *
     * @param from
     */
    public static void open(@NonNull BasicActivity from, @NonNull String orderId, @NonNull float money) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putFloat("money", money);
        from.startActivity(bundle, PaySuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        // Bundle.getString returns null for a missing key. presentCode is overwritten with the
        // server's code once getData succeeds.
        presentCode = bundle.getString("presentCode");
        money = bundle.getFloat("money");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.pay_success);
        // money + "" goes through Float.toString, so 12.5f shows as 12.5 and 10f shows as 10.0.
        tvContent.setText(String.format("你已成功支付%1$s元", money + ""));
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        // Called after the reload hook is set, so a failed first load can already be retried.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy_present_code, R.id.btn_return_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_present_code://复制邀请码
                // Copies the code from the last successful check; before any success it is
                // whatever onGetBundle read.
                copy(presentCode);
                break;
            case R.id.btn_return_home://返回首页
                // Posts the home-tab event first, then asks AppManager to close other activities
                // while excluding MainActivity and this one. This activity therefore closes itself
                // with the finish() that follows.
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.SET_CURREN_LOCATION_HOME_FRAGMENT));
                AppManager.getInstance().finishAllActivityExceptParamActivity(MainActivity.class, PaySuccessActivity.class);
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The loading state covers the page until success or fail replaces it.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(WifiApi.class).checkOrder(orderId).enqueue(new CallBack<PresentCodeDto>() {
            @Override
            public void success(PresentCodeDto response) {
                tvOrderNo.setText(String.format("订单编号%1$s", response.getOrderId()));
                tvPresentCode.setText(response.getUCode());
                // The text is set before this check, so a code that was hidden shows its current
                // value as soon as the row becomes visible again.
                if (CheckUtil.isNull(response.getUCode())) {
                    llPresenterCodeLayout.setVisibility(View.GONE);
                } else {
                    llPresenterCodeLayout.setVisibility(View.VISIBLE);
                }
                presentCode = response.getUCode();
                // Reached only on success, so after a failed request the error view stays up until
                // a reload succeeds.
                tipLayout.showContent();
            }

            @Override
            public void fail(int statusCode) {
                tipLayout.showNetError();
            }
        });
    }


}
