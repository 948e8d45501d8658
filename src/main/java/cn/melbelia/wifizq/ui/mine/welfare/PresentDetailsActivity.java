/*
 * Shows the details of one present order, chosen by the id passed in when the screen opens. open
 * packs the id into a Bundle, onGetBundle reads it back, and init sets the title, hooks the
 * TipLayout reload to getData and loads once. getData shows a loading state and calls the
 * WechatApi detail endpoint. It then fills the detail views from the returned PresentDetailDto and
 * reveals the content, or shows a network error that the user can retry. Clicks copy the express
 * number or the present code, or close the screen.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WechatApi;
import cn.melbelia.wifizq.dto.PresentDetailDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.glide.GlideUtil;

public class PresentDetailsActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.iv_present)
    ImageView ivPresent;
    @Bind(R.id.tv_present_name)
    TextView tvPresentName;
    @Bind(R.id.tv_pri)
    TextView tvPri;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_express_no)
    TextView tvExpressNo;
    @Bind(R.id.tv_copy)
    TextView tvCopy;
    @Bind(R.id.tv_present_code)
    TextView tvPresentCode;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_send_time)
    TextView tvSendTime;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Id of the present to show. onGetBundle sets it and getData sends it in the detail request.
     */
    long presentId;

    /**
     * The "present_id" key must match the one onGetBundle reads.
     */
    public static void open(@NonNull BasicActivity activity, @NonNull long presentId) {
        Bundle bundle = new Bundle();
        bundle.putLong("present_id", presentId);
        activity.startActivity(bundle, PresentDetailsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is missing, so a screen started without open would
        // request id 0.
        presentId = bundle.getLong("present_id");
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_present_details;
    }

    @Override
    protected void init() {
        tvTitle.setText("礼品详情");
        // Reload reruns the same request, so the user can retry from an error state without
        // leaving the screen.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_express_code, R.id.tv_copy})
    public void onClick(View view) {
        // Both copy cases append "" to turn the TextView's CharSequence into a String. The
        // tv_express_code case copies the express number in tvExpressNo, not that view's own text.
        switch (view.getId()) {
            case R.id.tv_express_code:
                copy(tvExpressNo.getText() + "");
                break;
            case R.id.tv_copy:
                copy(tvPresentCode.getText() + "");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    public void getData() {
        // Loading is shown before the request, and each callback replaces it with either content
        // or an error.
        tipLayout.showLoading();
        Http.http.createApi(WechatApi.class)
                .detail(presentId).enqueue(new CallBack<PresentDetailDto>() {
            @Override
            public void success(PresentDetailDto response) {

                String statusStr;
                // Statuses 3 and 2 get their own labels, received and shipped. Any other value,
                // including an unknown code, falls to the pending-shipment label.
                if (response.getStatus() == 3) {
                    statusStr = "已收货";
                } else if (response.getStatus() == 2) {
                    statusStr = "已发货";
                } else {
                    statusStr = "待发货";
                }

                // %1$s places the order number after the label; a null value prints as "null".
                tvOrderNo.setText(String.format("订单号：%1$s", response.getOrderNo()));

                tvOrderStatus.setText(statusStr);

                GlideUtil.loadPicture(response.getImage(), ivPresent);

                tvPresentName.setText(response.getGoodsName());

                // The amount follows the currency sign in its default string form, so an amount
                // that prints as 12.5 shows as ¥12.5.
                tvPri.setText(String.format("¥%1$s", response.getAmount()));

                tvName.setText(response.getRecName());

                tvPhone.setText(response.getRecPhone());
                tvAddr.setText(response.getRecAddr());

                tvExpressNo.setText(response.getExpress());

                tvPresentCode.setText(response.getCode());

                tvPayTime.setText(response.getPayTime());

                tvSendTime.setText(response.getSendTime());

                // Content is revealed only after all the detail views have been set.
                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                // Any failure code shows the retryable network error, and its reload calls getData
                // again.
                tipLayout.showNetError();
            }
        });
    }
}
