/*
 * Shows one rental's network settings and lets the user edit or delete it. open packs the rental
 * id, and whether a delete button shows, into a bundle and starts this screen for a result.
 * onGetBundle reads these back into id and hasDeleBtn, which init and getData use to show loading
 * and fill the text views from the server's LeaseDetailDto. Update passes that DTO to
 * RentSetActivity and closes this screen. Delete, allowed only when getCurentUse() is 0, calls
 * del, which on success sets RESULT_OK and finishes so the opener can refresh.
 */
package cn.melbelia.wifizq.ui.lease;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiRentApi;
import cn.melbelia.wifizq.dto.LeaseDetailDto;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.StringUtil;

import java.util.Locale;

public class RentDetailActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_update)
    Button btnUpdate;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_net_name)
    TextView tvNetName;
    @Bind(R.id.tv_net_pwd)
    TextView tvNetPwd;
    @Bind(R.id.tv_broadband_rate)
    TextView tvBroadbandRate;
    @Bind(R.id.tv_my_self_device)
    TextView tvMySelfDevice;
    @Bind(R.id.tv_rent_device)
    TextView tvRentDevice;
    @Bind(R.id.tv_mac_addr)
    TextView tvMacAddr;
    @Bind(R.id.tv_time_out)
    TextView tvTimeOut;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Last detail received. It is null until getData succeeds, and it is what update hands to
     * RentSetActivity and what delete checks.
     */
    LeaseDetailDto mLeaseDetailDto;
    public long id;
    public boolean hasDeleBtn;

    public static void open(@NonNull BasicActivity activity, @NonNull long id, @NonNull boolean hasDeleBtn) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("hasDeleBtn", hasDeleBtn);
        // Request code 12 tags the result; del sets RESULT_OK so the caller can tell the rental
        // was removed.
        activity.startForResult(bundle,12, RentDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getLong("id");
        hasDeleBtn = bundle.getBoolean("hasDeleBtn");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_detail;
    }

    @Override
    protected void init() {
        // The delete button stays hidden unless the opener asked for it.
        if(hasDeleBtn){
            btnDelete.setVisibility(View.VISIBLE);
        }else{
            btnDelete.setVisibility(View.GONE);
        }
        tvTitle.setText(R.string.rent_detail);
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        tipLayout.showLoading();
        getData();
    }

    @OnClick({R.id.iv_back, R.id.btn_update, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_update:
                new AlertDialog.Builder(context).setMessage("您确定要更改设置吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("detail", mLeaseDetailDto);
                                startActivity(bundle,RentSetActivity.class);
                                // This screen closes once the edit screen starts, so going back
                                // from the edit screen skips past it.
                                finish();
                            }
                        })
                        .create().show();


                break;
            case R.id.btn_delete:
                if (mLeaseDetailDto.getCurentUse() == 0) {
                    new AlertDialog.Builder(context).setMessage("您确定要删除吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    del(id);
                                }
                            })
                            .create().show();
                } else {
                    new AlertDialog.Builder(context).setMessage("有出租人时不能删除")
                            .setPositiveButton("我知道了", null)
                            .create().show();
                }
                break;
        }
    }

    public void getData() {
        Http.http.createApi(WifiRentApi.class).detail(id).enqueue(new CallBack<LeaseDetailDto>() {
            @Override
            public void success(LeaseDetailDto response) {
                // A null response leaves the loading view showing and the fields unset.
                if (response != null) {
                    mLeaseDetailDto = response;
                    // tvOperator stands for all bound views here: null means the views were
                    // unbound and the answer came too late to display.
                    if(tvOperator!=null){
                        tvOperator.setText(response.getWbOperator());
                        tvNetName.setText(response.getNetwSsid());
                        tvNetPwd.setText(response.getNetwPassword());
                        tvBroadbandRate.setText(response.getWbRate());
                        tvMySelfDevice.setText(response.getSelfUse() + "台");
                        // Joins getCurentUse and getRentUse with a slash, so 1 and 3 give "1/3"
                        // followed by the unit.
                        tvRentDevice.setText(response.getCurentUse()+"/"+response.getRentUse() + "台");
                        // A MAC without colons is first split into colon-separated pairs, then
                        // StringUtil.formatMacString formats it again for display.
                        if(response.getMacAddr()!=null&&!response.getMacAddr().contains(":")){
                            response.setMacAddr(formatMacString(response.getMacAddr()));
                        }
                        tvMacAddr.setText(StringUtil.formatMacString(response.getMacAddr()));
                        tvTimeOut.setText(response.getWbExpireDayStr());
                        tipLayout.showContent();
                    }
                }
            }

            @Override
            public void fail(int code) {
                // Any failure shows the network error view, whose reload hook calls getData again.
                if (tipLayout != null) {
                    tipLayout.showNetError();
                }
            }
        });
    }

    public void del(long id) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(WifiRentApi.class).delete(id).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                // On success the result goes back to the opener and this screen closes, so the
                // deleted rental is no longer shown.
                showMessage("删除成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void fail(int code) {
                // Only the tipLayout update is guarded; the message is shown even when the views
                // are gone.
                if (tipLayout != null) {
                    tipLayout.showContent();
                }
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    //转换2个一间隔的MAC 地址
    private String formatMacString(String macString) {
        // Inserts a colon after every odd index except the last, then upper-cases with a fixed
        // locale, so "a1b2c3" becomes "A1:B2:C3". An odd length leaves the last character on its
        // own, so "abc" gives "AB:C".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < macString.length(); i++) {
            sb.append(macString.charAt(i));
            if (i % 2 != 0 && i != macString.length() - 1) {
                sb.append(":");
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
