/*
 * Shows one borrowed WiFi's details and lets the user report a fault or continue the rental.
 * onGetBundle reads the id and shareId extras that the list screen sends. init requests the detail
 * only when an id is present. The success callback fills the views, enables reporting when the
 * exception status is 1, and clears mCanChange while the end time is still in the future. Both the
 * report and continue actions do nothing until a response has been stored in mBorrowWiFiDetailDto.
 */
package cn.melbelia.wifizq.ui.net;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dto.BorrowWiFiDetailDto;
import cn.melbelia.wifizq.utils.ToastUtils;

import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 租用详情
 */
public class MyBorrowDetailActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_rent_time)
    TextView tvRentTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_net_name)
    TextView tvNetName;
    @Bind(R.id.tv_net_pwd)
    TextView tvNetPwd;
    @Bind(R.id.tv_local_mac)
    TextView tvLocalMac;
    @Bind(R.id.tv_other_mac)
    TextView tvOtherMac;
    @Bind(R.id.btn_report)
    Button btnReport;


    private String mId;
    private String mShareId;
    /**
     * Starts true. It becomes false only when the end time parses and lies after the current time.
     * It is passed to RentInfoActivity as "canChange".
     */
    private boolean mCanChange = true;
    private WifiApi wifiApi = Http.http.createApi(WifiApi.class);
    /**
     * The order here is the order of the dialog items, so the item index picks the reason
     * directly.
     */
    private String[] mWarnings = {"无网络信号", "有网络信号，连接不成功", "其它"};
    /**
     * The reason sent on confirm; each report dialog starts it at the reason it shows checked.
     */
    private String mWarningContent = "其它";
    /**
     * Null until the first successful detail response; both button actions check it first.
     */
    private BorrowWiFiDetailDto mBorrowWiFiDetailDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mId = bundle.getString("id");
        mShareId = bundle.getString("shareId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_borrow_detail;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.borrow_detail);
        if (!CheckUtil.isNull(mId)) {
            getBorrowWiFiDetailRequest();
        }

    }

    /**
     * 获取租用详情
     */
    private void getBorrowWiFiDetailRequest() {
        loading.show();

        wifiApi.borrowWiFiDetail(mId, mShareId).enqueue(new CallBack<BorrowWiFiDetailDto>() {
            @Override
            public void success(BorrowWiFiDetailDto response) {
                loading.dismiss();
                if (response != null) {
                    mBorrowWiFiDetailDto = response;
                    // All bound views are cleared together by unbind, so checking tvEndTime alone
                    // covers the other views set below.
                    if (tvEndTime != null) {
                        // When shareStatus is 1, the end time view keeps whatever the layout gave
                        // it.
                        if (mBorrowWiFiDetailDto.getShareStatus() != 1) {
                            tvEndTime.setText(response.getEndTime());
                        }
                        tvLocalMac.setText(StringUtil.formatMacString(response.getMac()));
                        tvRentTime.setText(response.getStartTime());
                        tvNetName.setText(response.getNetwSsid());
                        tvNetPwd.setText(response.getNetwPassword());
                        tvOperator.setText(response.getWbOperator());
                        tvOtherMac.setText(StringUtil.formatMacString(response.getMac1()));

                        // Only an exception status of 1 enables reporting. Any other value
                        // disables the button with the same gray styling that follows a successful
                        // report.
                        if (response.getExcStatus() == 1) {
                            btnReport.setEnabled(true);
                            btnReport.setBackgroundResource(R.drawable.selector_green_btn);
                            btnReport.setTextColor(Color.WHITE);
                        } else {
                            btnReport.setEnabled(false);
                            btnReport.setBackgroundResource(R.drawable.selector_gray_e5_btn);
                            btnReport.setTextColor(0xff9a9a9a);
                        }

                        // Parses the end time in the device's default time zone. An end time one
                        // hour ahead makes expiredTime larger than now, so mCanChange becomes
                        // false; an end time in the past leaves it true.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            long expiredTime = sdf.parse(mBorrowWiFiDetailDto.getEndTime()).getTime();
                            if (expiredTime > System.currentTimeMillis()) {
                                mCanChange = false;
                            }
                        } catch (ParseException e) {
                            // An unparsable end time leaves mCanChange unchanged.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_report, R.id.btn_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_report:
                if (mBorrowWiFiDetailDto != null) {
                    addWarningRequest();
                }
                break;
            case R.id.btn_continue:
                if (!CheckUtil.isNull(mId) && mBorrowWiFiDetailDto != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mId);
                    // The net name and both MAC values are read back from the text views, so the
                    // next screen gets the formatted MAC strings shown here, not the raw ones.
                    bundle.putString("net_name", tvNetName.getText().toString().trim());
                    // end_time and kd_end_time carry the same expiry string. "xuzhu" is put under
                    // the key of the same name.
                    bundle.putString("end_time", mBorrowWiFiDetailDto.getWbExpireDayStr());
                    bundle.putString("xuzhu", "xuzhu");
                    bundle.putString("localMac", tvLocalMac.getText().toString().trim());
                    bundle.putString("otherMac", tvOtherMac.getText().toString().trim());
                    bundle.putBoolean("canChange", mCanChange);
                    bundle.putString("kd_end_time", mBorrowWiFiDetailDto.getWbExpireDayStr());
                    if(mBorrowWiFiDetailDto != null){
                        bundle.putInt("packageType", mBorrowWiFiDetailDto.getPackageType());
                        bundle.putString("shareId", mBorrowWiFiDetailDto.getShareId());
                    }
                    startActivity(bundle, RentInfoActivity.class);
                }
                break;
        }
    }

    /**
     * 发送故障请求
     */
    private void addWarningRequest() {
        // Shows a single-choice list of reasons. The request is sent only on confirm, carrying the
        // last tapped reason, or the first one, which the list shows checked.
        mWarningContent = mWarnings[0];
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(mWarnings, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mWarningContent = mWarnings[which];
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loading.show();
                        // Sends the share id from the loaded detail, not the shareId extra.
                        // mWarningContent is read when confirm is tapped.
                        wifiApi.addWarning(mBorrowWiFiDetailDto.getShareId(), mWarningContent).enqueue(new CallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto response) {
                                loading.dismiss();

                                new AlertDialog.Builder(context).setMessage("已经通知出租方处理，请耐心等待")
                                        .setPositiveButton("好的", null).create().show();

                                // After a successful report the button stays disabled. Only a new
                                // detail response with exception status 1 would enable it again,
                                // and that request is made only from init.
                                btnReport.setEnabled(false);
                                btnReport.setBackgroundResource(R.drawable.selector_gray_e5_btn);
                                btnReport.setTextColor(0xff9a9a9a);
                            }

                            @Override
                            public void fail(int code) {
                                // On failure the button stays enabled, so the user can send the
                                // report again.
                                loading.dismiss();
                                ToastUtils.showToast(context, code);
                            }
                        });
                    }
                }).create().show();
    }

}
