/*
 * Shows the outcome of an appeal on one order. open passes the order id and the role in a bundle.
 * init sets the title, the role label and a reload handler, then getData fetches the reply for the
 * order and fills the text views. While the request runs, the tip layout shows loading. Success
 * reveals the content, and failure shows a network error whose reload runs getData again.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.FeedBackResultDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;

/**
 * 申诉反馈结果
 */
public class FeedBackResultActivity extends BasicActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_buyer_or_saller)
    TextView tvBuyerOrSaller;
    @Bind(R.id.tv_appeal_status)
    TextView tvAppealStatus;
    @Bind(R.id.tv_contract_num)
    TextView tvContractNum;
    @Bind(R.id.tv_transaction_num)
    TextView tvTransactionNum;
    @Bind(R.id.tv_appeal_reason)
    TextView tvAppealReason;
    @Bind(R.id.tv_feed_back_result)
    TextView tvFeedBackResult;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    private String orderId;
    private boolean isBuyer;

    /**
     * The keys orderId and isBuyer must match the reads in onGetBundle.
     */
    public static void open(@NonNull BasicActivity activity, String orderId,boolean isBuyer) {
        Bundle b=new Bundle();
        b.putString("orderId",orderId);
        b.putBoolean("isBuyer",isBuyer);
        activity.startActivity(b,FeedBackResultActivity.class);
    }
    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId=bundle.getString("orderId");
        isBuyer = bundle.getBoolean("isBuyer");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feed_back_result;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.feed_back_result);
        // Reloading from the error state repeats the whole fetch with the same orderId.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        tipLayout.showLoading();

        // Only buyers get a role label; for sellers the view is left empty.
        tvBuyerOrSaller.setText(isBuyer?"我是买家":"");
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private static final String unDealWithStr="客服正在帮您处理，请耐心等待。";

    public void getData() {
        tipLayout.showLoading();
        Http.http.createApi(Wifi2Api.class).replyOrderDetail(orderId).enqueue(new CallBack<FeedBackResultDto>() {
            @Override
            public void success(FeedBackResultDto response) {
                tvAppealStatus.setText("申诉失败");
                tvContractNum.setText(response.getContact());
                tvTransactionNum.setText(response.getPhone());
                tvAppealReason.setText(response.getContent());
                tvFeedBackResult.setText(response.getReply());
                // winType picks the status. A value of 1 shows that the seller won and 2 shows
                // that the buyer won. Any other value, such as 0, shows the appeal as still in
                // progress and replaces the reply with a please-wait message.
                if(response.getWinType()==1){
                    tvAppealStatus.setText("卖家胜");
                }else if(response.getWinType()==2){
                    tvAppealStatus.setText("买家胜");
                }else{
                    tvAppealStatus.setText("申诉中");
                    tvFeedBackResult.setText(unDealWithStr);
                }

                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                // The error text comes from the status code, and the network error view offers the
                // reload handler set in init.
                showMessage(StateCode.getMessage(code));
                tipLayout.showNetError();
            }
        });
    }
}
