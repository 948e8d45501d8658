/*
 * Shows one of the user's published data-flow offers and lets them delete it or open it for
 * editing. The publish id arrives in the launch bundle and is stored by onGetBundle. init then
 * shows a loading state and calls getData, which fetches the offer, caches it in mMyPublishFlowDto
 * and fills the text views. Delete asks for confirmation, calls the API, broadcasts a refresh
 * event and closes. Modify hands the cached offer to PublishFlowActivity. The TipLayout switches
 * between loading, content and network-error states around each request.
 */
package cn.melbelia.wifizq.ui.find;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.Wifi2Api;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.dto.ZeroDto;
import cn.melbelia.wifizq.enums.FlowTypeEnum;
import cn.melbelia.wifizq.enums.OperatorEnum;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;

public class PublishDetailActivity extends BasicActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.btn_del)
    Button btnDel;
    @Bind(R.id.btn_modify)
    Button btnModify;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_support_net)
    TextView tvSupportNet;
    @Bind(R.id.tv_publish_num)
    TextView tvPublishNum;
    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;
    @Bind(R.id.tv_wholesale)
    TextView tvWholesale;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_zero)
    TextView tvZero;

    /**
     * Starts the screen. Callers must use this helper because the id is read back under the same
     * "publishId" key in onGetBundle.
     */
    public static void open(@NonNull BasicActivity activity, String publishId) {
        Bundle bundle = new Bundle();
        bundle.putString("publishId", publishId);
        activity.startActivity(bundle, PublishDetailActivity.class);
    }

    /**
     * Keeps the id for both the detail and delete requests. If the key is missing, the id is null
     * and that null is sent to the API.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        publishId = bundle.getString("publishId");
    }

    /**
     * Null until getData succeeds. The modify button passes this object on as it stands.
     */
    private MyPublishFlowDto mMyPublishFlowDto;
    private String publishId;

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_detail;
    }

    /**
     * The loading overlay stays up until the request finishes and either shows the content or the
     * network-error state.
     */
    @Override
    protected void init() {
        tvTitle.setText("我的发布");
        tipLayout.showLoading();
        getData();
    }

    /**
     * Handles the three clickable views, which the binder wires with debouncing.
     */
    @OnClick({R.id.iv_back, R.id.btn_del, R.id.btn_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_del:
                // Deletion needs explicit confirmation. The negative button has a null listener,
                // so it only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("您确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dele();
                            }
                        }).create()
                        .show();
                break;
            case R.id.btn_modify:
                PublishFlowActivity.open(this, mMyPublishFlowDto);
                break;
        }
    }


    /**
     * Fetches the offer's details asynchronously and renders them in the success callback. Any
     * failure code shows the network-error state.
     */
    public void getData() {
        Http.http.createApi(Wifi2Api.class)
                .detail(publishId)
                .enqueue(new CallBack<MyPublishFlowDto>() {
                    @Override
                    public void success(MyPublishFlowDto response) {
                        mMyPublishFlowDto = response;
                        tvArea.setText(response.getProvince() + " " + response.getCity());
                        // An empty or null operator maps to code 0 before lookup. Otherwise the
                        // string is parsed as an integer code.
                        tvOperator.setText(OperatorEnum.getStrByCode(CheckUtil.isNull(response.getOperator()) ? 0 : Integer.parseInt(response.getOperator())));
                        tvType.setText(FlowTypeEnum.getStrByCode(response.getType()));
                        tvSupportNet.setText(getSupportNetStr(response.getSimType()));
                        // Combines total price and volume, for example a total price of 30 and a
                        // total of 500 gives "30元/500M".
                        tvWholesale.setText(response.getTotalPrice() + "元/" + response.getTotal() + "M");
                        tvPublishTime.setText(response.getCreateTime());
                        // The format only pads nothing here, so a total of 500 shows as "500M".
                        tvPublishNum.setText(String.format("%1$s", response.getTotal() + "M"));
                        // Any exception while building the zero-price text is caught, so the
                        // content is still shown and tvZero simply keeps its previous text. One
                        // example is getZeros returning null.
                        try {
                            tvZero.setText(getZeroPriStr(response));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * Lists every price tier above zero, one per line and in ascending size order, and skips tiers
     * at zero or below. For example, item50 = 5, item100 = 0 and item200 = 18 give
     * "5元/50M\n18元/200M". If every tier is zero or below, the result is an empty string.
     */
    @NonNull
    private String getZeroPriStr(MyPublishFlowDto response) {
        ZeroDto zeroDto = response.getZeros();
        StringBuffer sb = new StringBuffer();
        if (zeroDto.getItem50() > 0) {
            sb.append(zeroDto.getItem50() + "元/50M");
        }
        if (zeroDto.getItem100() > 0) {
            // Checking the buffer length adds a newline only between entries, never before the
            // first one.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(zeroDto.getItem100() + "元/100M");
        }
        if (zeroDto.getItem200() > 0) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(zeroDto.getItem200() + "元/200M");
        }
        if (zeroDto.getItem300() > 0) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(zeroDto.getItem300() + "元/300M");
        }
        if (zeroDto.getItem500() > 0) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(zeroDto.getItem500() + "元/500M");
        }
        if (zeroDto.getItem1000() > 0) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(zeroDto.getItem1000() + "元/1000M");
        }
        return sb.toString();
    }

    /**
     * Uses a see-through loading overlay so the details stay visible during the request.
     */
    public void dele() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(Wifi2Api.class)
                .delete(publishId)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        // Posts FLOW_NEED_UPDATE on the default EventBus before finishing, so
                        // subscribers can refresh their lists once this offer is gone.
                        EventBus.getDefault().post(new EventCenter<>(EventBusConst.FLOW_NEED_UPDATE));
                        showMessage("删除成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the code is turned into a message and the overlay is removed,
                        // which leaves the screen usable for a retry.
                        showMessage(StateCode.getMessage(code));
                        tipLayout.showContent();
                    }
                });
    }


    /**
     * 获取支持网络
     */
    private String getSupportNetStr(@NonNull String supportNet) {
        // Checks for each digit from 2 to 5 by substring and lists the matches as generations,
        // joined by commas. For example, "34" gives "3G,4G" and "2 5" gives "2G,5G". A string with
        // none of these digits gives an empty string, and a null argument throws.
        StringBuffer supportNetStr = new StringBuffer();
        for (int i = 2; i <= 5; i++) {
            if (supportNet.contains("" + i)) {
                if (supportNetStr.length() > 0) {
                    supportNetStr.append(",");
                }
                supportNetStr.append(i + "G");
            }
        }
        return supportNetStr.toString();
    }


}
