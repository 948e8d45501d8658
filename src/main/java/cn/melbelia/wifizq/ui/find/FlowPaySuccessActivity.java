/*
 * Shows the result of a flow purchase. open packs the order id and the purchased offer into a
 * Bundle, and onGetBundle reads them back into fields that init uses. init shows the amount paid,
 * worked out from the offer. It then calls getData, which asks the server to check the order and
 * fills in the order number when the server answers. The buttons either close the screen or move
 * on to that order's detail page.
 */
package cn.melbelia.wifizq.ui.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.dto.PayResultDto;
import cn.melbelia.wifizq.ui.mine.flow.FlowOrderDetailActivity;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;

public class FlowPaySuccessActivity extends BasicActivity {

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
     * Starts at 0 and only init adds to it, so it holds the paid amount only after init has run.
     */
    private float totalPri;

    private MyPublishFlowDto myPublishFlowDto;

    /**
     * The two keys written here must match the ones onGetBundle reads. The offer travels as a
     * Serializable copy, and onGetBundle casts it back.
     */
    public static void open(@NonNull BasicActivity activity, @NonNull String orderId,
                            @NonNull MyPublishFlowDto myPublishFlowDto) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putSerializable("myPublishFlowDto", myPublishFlowDto);
        activity.startActivity(bundle, FlowPaySuccessActivity.class);
    }

    private String orderId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        // init needs this field to be non-null. If the activity starts without the key, the field
        // stays null and init fails at its first isCheckItem50 call.
        myPublishFlowDto = (MyPublishFlowDto) bundle.getSerializable("myPublishFlowDto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_flow_pay_success;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.pay_success);

        // Example with only two tiers checked: 50 with 2 units at 5, and 100 with 1 unit at 8.
        // totalPri ends at 18 before the wholesale check, and unchecked tiers add nothing even if
        // they have counts.
        if (myPublishFlowDto.isCheckItem50()) {
            totalPri += myPublishFlowDto.getItem50Num() * myPublishFlowDto.getItem50Pri();
        }

        if (myPublishFlowDto.isCheckItem100()) {
            totalPri += myPublishFlowDto.getItem100Num() * myPublishFlowDto.getItem100Pri();
        }

        if (myPublishFlowDto.isCheckItem200()) {
            totalPri += myPublishFlowDto.getItem200Num() * myPublishFlowDto.getItem200Pri();
        }

        if (myPublishFlowDto.isCheckItem300()) {
            totalPri += myPublishFlowDto.getItem300Num() * myPublishFlowDto.getItem300Pri();
        }

        if (myPublishFlowDto.isCheckItem500()) {
            totalPri += myPublishFlowDto.getItem500Num() * myPublishFlowDto.getItem500Pri();
        }

        if (myPublishFlowDto.isCheckItem1000()) {
            totalPri += myPublishFlowDto.getItem1000Num() * myPublishFlowDto.getItem1000Pri();
        }

        // A wholesale order pays the offer's total price, as FlowPayActivity charged it.
        if (!myPublishFlowDto.isZero()) {
            totalPri = myPublishFlowDto.getTotalPrice();
        }

        // In retail, totalPri starts at zero and each checked tier adds count times unit price. Because it is
        // a float turned into text, 2 units at 5 print as "10.0", not "10".
        tvContent.setText(String.format("你已成功支付%1$s元", "" + totalPri));

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                getData();
            }
        });
        // Loading stays visible until checkOrder answers: success switches to content and fills
        // in the order number, failure shows the network error, whose reload asks again.
        tipLayout.showLoading();
        getData();
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.btn_look_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_confirm:
                finish();
                break;
            case R.id.btn_look_order:
                // The detail page gets the same orderId that getData checks, plus a true flag.
                // Calling finish afterwards takes this screen off the back stack, so going back
                // from the detail page skips the success view.
                FlowOrderDetailActivity.open(this, orderId, true);
                finish();
                break;
        }
    }

    public void getData() {
        Http.http.createApi(Wifi2Api.class)
                .checkOrder(orderId)
                .enqueue(new CallBack<PayResultDto>() {
                    @Override
                    public void success(PayResultDto response) {
                        tipLayout.showContent();
                        // The number shown is the one checkOrder reports in its response, not the
                        // orderId field that was sent.
                        tvOrderNo.setText(String.format("订单编号：%1$s", response.getOrderId()));
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }
                });
    }
}
