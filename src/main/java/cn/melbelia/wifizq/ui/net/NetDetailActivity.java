/*
 * Shows one rentable WiFi network, loaded by the id from the starting bundle, and lets the user
 * connect to it or start renting it. init requests the details, fills the labels and sets the
 * button to a connect or a borrow label depending on whether the user already rents the network.
 * The button's text then decides what a tap does: connect after removing a saved profile with the
 * same SSID, do nothing while connected, connecting or expired, or confirm and open
 * RentInfoActivity. A receiver registered in init and unregistered in onDestroy reports the
 * connection result. The isMy flag links the two halves: connectWiFi sets it, and the receiver
 * reacts only while it is set and clears it once it sees a result.
 */
package cn.melbelia.wifizq.ui.net;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dto.BorrowWiFiDetailDto;
import cn.melbelia.wifizq.ui.mine.set.FakeActivity;
import cn.melbelia.wifizq.utils.ToastUtils;
import cn.melbelia.wifizq.utils.WifiAdmin;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络详情
 */
public class NetDetailActivity extends BasicActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_net_name)
    TextView tvNetName;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_net_pwd)
    TextView tvNetPwd;
    @Bind(R.id.btn_rent)
    Button btnRent;
    @Bind(R.id.ll_net_pwd)
    LinearLayout llNetPwd;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_line1)
    View vLine1;

    /**
     * Network id read from the bundle key "id"; when it is empty no request is sent and only the
     * title is set.
     */
    private String mId;
    /**
     * Holds the last successful reply; it stays null until the request succeeds, and the connect
     * path in onClick checks it before use.
     */
    private BorrowWiFiDetailDto mBorrowWiFiDetailDto;
    /**
     * Created only when the user taps connect, so until then the receiver ignores every broadcast.
     */
    WifiAdmin wifiAdmin;
    // 是否可以租用
    private boolean mIsCanRent;


    /**
     * Built when the activity instance is constructed, from the shared Http instance.
     */
    private WifiApi wifiApi = Http.http.createApi(WifiApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        mId = bundle.getString("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_net_detail;
    }

    @Override
    protected void init() {
        // 设置标题名称
        tvTitle.setText(R.string.net_detail);

        // Without an id the labels keep their layout text and the button keeps whatever text the
        // layout gives it.
        if (!CheckUtil.isNull(mId)) {
            getBorrowWiFiDetailRequest();
        }

        // Registered whether or not a request was sent, which matches the unconditional unregister
        // in onDestroy.
        wifiRegister();
    }

    /**
     * The receiver is unregistered before the parent's teardown runs.
     */
    @Override
    public void onDestroy() {
        // Unregister broadcast listeners
        unregisterReceiver(mWifiReceiver);

        super.onDestroy();
    }


    private void getBorrowWiFiDetailRequest() {
        // The loading indicator is dismissed in both success and fail.
        loading.show();
        wifiApi.borrowWiFiDetail(mId, null).enqueue(new CallBack<BorrowWiFiDetailDto>() {

            @Override
            public void success(BorrowWiFiDetailDto response) {
                loading.dismiss();
                if (response != null) {
                    mBorrowWiFiDetailDto = response;
                    // Renting is allowed while current users are below the limit: for example 2
                    // against 3 gives true, and 3 against 3 gives false. The borrow path in
                    // onClick reads this flag.
                    mIsCanRent = response.getCurentUse() < response.getRentUse();
                    // A null tvEndTime means the views are no longer bound; the check then skips
                    // every label and button update.
                    if (tvEndTime != null) {
                        tvEndTime.setText(response.getWbExpireDayStr());
                        tvNetName.setText(response.getNetwSsid());
                        tvName.setText(response.getNetwSsid());
                        tvNetPwd.setText(response.getNetwPassword());
                        tvRate.setText(response.getWbRate());
                        tvOperator.setText(response.getWbOperator());
                        // For a network already rented, the label "连接此网络" (connect to this
                        // network) selects the connect path in onClick. Share statuses 3 and 4
                        // switch it back to the borrow label, so a tap takes the renting path
                        // instead.
                        if (response.isIsRent()) {
                            // 已租用
                            btnRent.setVisibility(View.VISIBLE);
                            // Both branches hide the password row and its divider, so tvNetPwd
                            // gets its text but is not shown.
                            llNetPwd.setVisibility(View.GONE);
                            vLine1.setVisibility(View.GONE);
                            btnRent.setText("连接此网络");
                            if (response.getShareStatus() == 3) {
                                btnRent.setText(R.string.borrow);
                            }
                            if (response.getShareStatus() == 4) {
                                btnRent.setText(R.string.borrow);
                            }
                        } else {
                            // 未租用
                            btnRent.setVisibility(View.VISIBLE);
                            llNetPwd.setVisibility(View.GONE);
                            vLine1.setVisibility(View.GONE);
                            // The borrow label matches none of the fixed strings in onClick, so a
                            // tap falls through to the rent confirmation.
                            btnRent.setText(R.string.borrow);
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

    /**
     * Set just before a connection attempt. While it is false, supplicant broadcasts caused by
     * other networks leave the button alone.
     */
    private boolean isMy;
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every received action is logged at error level, including those the receiver then
            // ignores.
            Log.e("WifiReceiver", action);
            if (wifiAdmin != null && isMy) {
                if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                    // COMPLETED in the connection info's supplicant state means association and
                    // authentication have finished.
                    WifiInfo info = wifiAdmin.getWifiManager().getConnectionInfo();
                    //已连接
                    SupplicantState supState = info.getSupplicantState();
                    if (supState == SupplicantState.COMPLETED) {
                        if (btnRent != null) {
                            // The connected access point's BSSID has its colons removed and is
                            // upper-cased before being compared with the server's MAC. For example
                            // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", and only an exact match
                            // shows the connected label.
                            if (CheckUtil.checkEqual(wifiAdmin.getBSSID().replace(":", "").toUpperCase(),
                                    mBorrowWiFiDetailDto.getMacAddr())) {
                                btnRent.setText("已连接");
                            } else {
                                btnRent.setText("连接此网络");
                            }
                            // Clearing isMy after one completed connection stops later supplicant
                            // changes from rewriting the button.
                            isMy = false;

                        }
                        Log.e("WifiReceiver", "(验证成功)");
                    }
                }
                // This test runs for every action, not just supplicant changes. Broadcasts without
                // the extra yield -1, which never equals ERROR_AUTHENTICATING.
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {

                    Log.e("WifiReceiver", "(验证失败)");
                    if (btnRent != null) {
                        btnRent.setText("连接此网络");
                        isMy = false;
                    }
                }
            }
        }
    };

    /**
     * Several WiFi actions are subscribed, but onReceive acts only on supplicant state changes and
     * on the authentication error extra.
     */
    private void wifiRegister() {
        // Register broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(mWifiReceiver, intentFilter);
    }

    @OnClick({
            R.id.iv_back,
            R.id.btn_rent,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_rent:
                // The button's trimmed text works as the screen's state. The labels set in
                // success, in the receiver and in connectWiFi must stay identical to the strings
                // compared here, or taps take the wrong branch.
                if (CheckUtil.checkEqual("连接此网络", btnRent.getText().toString().trim())) {
                    if (mBorrowWiFiDetailDto != null) {
                        // Share status 1 stops the connection with a message that the renting side
                        // must first add the MAC to the router.
                        if (mBorrowWiFiDetailDto.getShareStatus() == 1) {
                            showMessage("待出租方添加MAC至路由器");
                            return;
                        }
                        // A fresh WifiAdmin on each connect tap; its creation is also what lets
                        // the receiver start acting.
                        wifiAdmin = new WifiAdmin(context);
                        // 移除已经保存过的wifi列表里的network
                        List<WifiConfiguration> existingConfigs = wifiAdmin.getWifiManager().getConfiguredNetworks();
                        // With the Wi-Fi radio off the saved networks are not known (null), so
                        // there is none to remove.
                        if (existingConfigs == null) {
                            existingConfigs = new ArrayList<>();
                        }
                        // Starts true so that, when no saved profile matches, the flow goes
                        // straight to connectWiFi. After the loop it holds only the result of the
                        // last matching removal.
                        boolean removed = true;

                        for (WifiConfiguration existingConfig : existingConfigs) {
                            // Saved SSIDs are stored in quotes, so the server's SSID is wrapped in
                            // double quotes before comparing: Home becomes "Home".
                            if (existingConfig.SSID != null && existingConfig.SSID.equals("\"" + mBorrowWiFiDetailDto.getNetwSsid() + "\"")) {
                                removed = wifiAdmin.getWifiManager().removeNetwork(existingConfig.networkId);
                                Log.e("test", "onClick: 移除是否成功=" + removed);
                            }
                        }
                        // From API 23 an app generally cannot remove a profile another app
                        // created. A failed removal therefore opens a dialog offering the system
                        // WiFi settings or a connection attempt anyway; older versions connect
                        // directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            //sdk 23以上
                            if (!removed) {
                                //removed=false，移除数据失败，弹窗提示用户
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder
                                        .setMessage("检测到系统WiFi列表里保存了此网络，可能会导致连接失败。建议您先删除名称为\"" +
                                                mBorrowWiFiDetailDto.getNetwSsid()
                                                + "\"的WiFi，再进行连接。")
                                        .setPositiveButton("去删除", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                clearDefaultAndSet();
                                            }
                                        })
                                        .setNegativeButton("先尝试连接", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                connectWiFi();
                                            }
                                        }).show();

                            } else {
                                //removed=true,移除数据成功，继续连接
                                connectWiFi();
                            }
                        } else {
                            //sdk 23以下
                            connectWiFi();
                        }
                    }
                } else if (CheckUtil.checkEqual("已连接", btnRent.getText().toString().trim())) {
                } else if (CheckUtil.checkEqual("连接中...", btnRent.getText().toString().trim())) {
                } else if (CheckUtil.checkEqual("租用已到期", btnRent.getText().toString().trim())) {
                } else {
                    // The borrow path is blocked once the rent limit computed in success is
                    // reached; otherwise the user must confirm the network is in the system list.
                    if (!mIsCanRent) {
                        showMessage("此WiFi租用设备已达到上限");
                        return;
                    }
                    new AlertDialog.Builder(context).setMessage("请务必检查系统WiFi列表内是否存在此网络，没有请勿租用。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // RentInfoActivity gets the id, the name from tvName (which
                                    // holds the SSID) and the same end date under both end_time
                                    // and kd_end_time.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mId);
                                    bundle.putString("net_name", tvName.getText().toString().trim());
                                    bundle.putString("end_time", tvEndTime.getText().toString().trim());
                                    bundle.putString("kd_end_time", tvEndTime.getText().toString()
                                            .trim());
                                    startActivity(bundle, RentInfoActivity.class);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();

                }
                break;
        }
    }

    //临时启用FakeActivity并打开系统WiFi设置，之后恢复其默认状态
    public void clearDefaultAndSet() {
        // DONT_KILL_APP keeps the app's process running across both component changes.
        // startActivity returns at once, so the restore to the default state runs right after the
        // settings intent is sent.
        PackageManager pm = getPackageManager();
        String pkgName = getPackageName();
        String className = FakeActivity.class.getName();
        ComponentName comp = new ComponentName(pkgName, className);
        int state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        int flags = PackageManager.DONT_KILL_APP;
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        pm.setComponentEnabledSetting(comp, state, flags);
        startActivity(intent);
        state = PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        pm.setComponentEnabledSetting(comp, state, flags);
    }

    /**
     * Callers must have set mBorrowWiFiDetailDto and wifiAdmin, as the connect branch of onClick
     * does. An empty password builds an open-network profile here; otherwise WifiAdmin connects as
     * WPA.
     */
    private void connectWiFi() {

        if (CheckUtil.isNull(mBorrowWiFiDetailDto.getNetwPassword())) {
            //创建一个WifiConfiguration配置对象
            WifiConfiguration wifiConfig = new WifiConfiguration();
            //指定对应的SSID
            wifiConfig.allowedAuthAlgorithms.clear();
            // All allowed-sets are cleared so that only the NONE key management set below defines
            // the profile.
            wifiConfig.allowedGroupCiphers.clear();
            wifiConfig.allowedKeyManagement.clear();
            wifiConfig.allowedPairwiseCiphers.clear();
            wifiConfig.allowedProtocols.clear();
            wifiConfig.SSID = "\"" + mBorrowWiFiDetailDto.getNetwSsid() + "\"";
            //设置为开放式网络，所以密码为空
            wifiConfig.allowedKeyManagement.set((WifiConfiguration.KeyMgmt.NONE));
            // isMy is set before the network is added, so the supplicant broadcasts caused by
            // enabling it are caught.
            isMy = true;
            int netId = wifiAdmin.getWifiManager().addNetwork(wifiConfig);

            // Passing true as the second argument asks the system to disable other configured
            // networks, so the device tries this one.
            boolean isEnabled = wifiAdmin.getWifiManager().enableNetwork(netId, true);
            // Once the button reads "连接中..." (connecting), taps do nothing until the receiver
            // replaces that text.
            if (isEnabled) {
                btnRent.setText("连接中...");
            } else {
                showMessage("连接失败");
            }
        } else {
            isMy = true;
            // WifiAdmin's return value decides between the connecting label and the failure
            // message, as in the open-network branch.
            boolean requested = wifiAdmin.connect(mBorrowWiFiDetailDto.getNetwSsid(),
                    mBorrowWiFiDetailDto.getNetwPassword(), WifiAdmin.WifiCipherType.WIFICIPHER_WPA);
            if (requested) {
                btnRent.setText("连接中...");
            } else {
                showMessage("连接失败");
            }
        }
    }

}
