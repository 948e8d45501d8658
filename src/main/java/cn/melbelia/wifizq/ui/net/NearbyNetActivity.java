/*
 * Nearby-networks screen that merges three sources into one list: networks the server lists near
 * the current map location, server records for the access points this phone just scanned, and
 * scanned networks the server has no record of. getData stores the scan in mScans and builds a
 * comma-separated MAC list, requests the nearby list, then the MAC lookup. show merges both
 * replies with mScans into mData. Row taps go through onItemClick, which opens details, connects
 * directly, or asks for a password that can also be shared to the server.
 */
package cn.melbelia.wifizq.ui.net;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dialog.ShareWifiDialog;
import cn.melbelia.wifizq.dto.NearbyWiFiDto;
import cn.melbelia.wifizq.ui.net.adapter.NearbyWifiAdapter;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;
import cn.melbelia.wifizq.utils.ToastUtils;
import cn.melbelia.wifizq.utils.WifiAdmin;
import cn.melbelia.wifizq.widget.TipLayout;

import com.baidu.mapapi.model.LatLng;
import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近网络：服务器上附近的可租WiFi和分享的WiFi，加上本机扫描到的网络
 */
public class NearbyNetActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_wifi)
    RecyclerView rvWifi;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    private List<NearbyWiFiDto> mData = new ArrayList<>();
    private NearbyWifiAdapter mAdapter;
    private WifiAdmin wifiAdmin;
    /**
     * Taken again at each getData. shareWifi reuses it, so a shared network is tagged with the
     * position of the last refresh.
     */
    private LatLng mLatLng;
    /**
     * 扫描结果，按去掉冒号的大写BSSID
     */
    private Map<String, ScanResult> mScans = new HashMap<>();
    private WifiApi wifiApi = Http.http.createApi(WifiApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_nearby_net;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.nearby_net);
        wifiAdmin = new WifiAdmin(context);
        mAdapter = new NearbyWifiAdapter(mData);
        mAdapter.setZqClickListener(new NearbyWifiAdapter.OnZqClickListener() {
            @Override
            public void onZqClick(int position) {
                // The adapter's extra per-row button opens that row's detail page whatever the
                // row's type.
                openDetail(mData.get(position));
            }
        });
        rvWifi.setLayoutManager(new LinearLayoutManager(context));
        rvWifi.setAdapter(mAdapter);
        // 每一行点击
        rvWifi.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                // RecyclerView has no item-click callback, so a click listener is set each time a
                // row view attaches. Setting it again on reattach replaces the earlier listener.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = rvWifi.getChildAdapterPosition(v);
                        // getChildAdapterPosition can return -1 or a stale index while mData is
                        // being replaced, so out-of-range taps are ignored.
                        if (position >= 0 && position < mData.size()) {
                            onItemClick(mData.get(position), (ImageView) v.findViewById(R.id.iv_status));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        getData();
    }

    /**
     * 附近的WiFi，再按扫描到的MAC查询服务器，最后加上服务器不知道的网络
     */
    private void getData() {
        tipLayout.showLoading();
        mLatLng = BaiDuMapUtil.getLatLng();
        mScans.clear();
        // startScan only asks for a new scan. getWifiList right after it returns whatever results
        // the system currently holds, which may come from an earlier scan.
        wifiAdmin.startScan();
        List<ScanResult> scans = wifiAdmin.getWifiList();
        StringBuilder macs = new StringBuilder();
        if (scans != null) {
            for (ScanResult scan : scans) {
                if (!CheckUtil.isNull(scan.BSSID)) {
                    // BSSIDs are normalised to upper case without colons, e.g. "aa:bb:cc:dd:ee:ff"
                    // becomes "AABBCCDDEEFF". This is the form show looks up with getMacAddr.
                    String mac = scan.BSSID.replace(":", "").toUpperCase();
                    mScans.put(mac, scan);
                    // Commas go only between entries, so two scans give
                    // "AABBCCDDEEFF,112233445566" and none gives "".
                    macs.append(macs.length() > 0 ? "," : "").append(mac);
                }
            }
        }
        final String macList = macs.toString();
        wifiApi.nearWifi(mLatLng.latitude + "", mLatLng.longitude + "").enqueue(new CallBack<List<NearbyWiFiDto>>() {
            @Override
            public void success(final List<NearbyWiFiDto> near) {
                // With no scanned MACs, the second request is skipped and only the nearby list is
                // shown.
                if (CheckUtil.isNull(macList)) {
                    show(near, null);
                    return;
                }
                wifiApi.getInfoMacs(macList).enqueue(new CallBack<List<NearbyWiFiDto>>() {
                    @Override
                    public void success(List<NearbyWiFiDto> seen) {
                        show(near, seen);
                    }

                    @Override
                    public void fail(int code) {
                        // A failed MAC lookup still shows the nearby list. Only a failed nearby
                        // request shows the error view.
                        show(near, null);
                    }
                });
            }

            @Override
            public void fail(int code) {
                tipLayout.showNetError();
            }
        });
    }

    private void show(List<NearbyWiFiDto> near, List<NearbyWiFiDto> seen) {
        // tipLayout is null after unbind, so a late reply is dropped.
        if (tipLayout == null) {
            return;
        }
        String bssid = wifiAdmin.getBSSID();
        // The connected BSSID is normalised the same way as the scan keys so checkEqual can match
        // it against getMacAddr. With no BSSID, current is "".
        String current = bssid == null ? "" : bssid.replace(":", "").toUpperCase();
        Map<String, NearbyWiFiDto> rows = new HashMap<>();
        List<NearbyWiFiDto> list = new ArrayList<>();
        List<NearbyWiFiDto> server = new ArrayList<>();
        if (near != null) {
            server.addAll(near);
        }
        if (seen != null) {
            server.addAll(seen);
        }
        for (NearbyWiFiDto item : server) {
            // Server rows are deduplicated by wifiType plus id. A network present in both replies
            // appears once, and the nearby copy wins because near is added to server first.
            String key = item.getWifiType() + ":" + item.getId();
            if (rows.containsKey(key)) {
                continue;
            }
            rows.put(key, item);
            ScanResult scan = mScans.get(item.getMacAddr());
            if (scan != null) {
                item.setLevel(scan.level);
                if (CheckUtil.isNull(item.getNetwSsid())) {
                    item.setNetwSsid(scan.SSID);
                }
            } else {
                // Networks absent from the current scan get level -101 instead of a signal
                // reading.
                item.setLevel(-101);
            }
            item.setCurrentConnect(CheckUtil.checkEqual(current, item.getMacAddr()));
            list.add(item);
            // The MAC is also recorded as a key so the second loop skips scans already covered by
            // a server row. The two key kinds never collide: "type:id" keys always contain a
            // colon, and normalised MACs never do.
            rows.put(item.getMacAddr(), item);
        }
        // 服务器上没有的网络
        for (Map.Entry<String, ScanResult> entry : mScans.entrySet()) {
            // A scanned network with no server row becomes a bare row carrying only its MAC, SSID,
            // signal level and connection flag.
            if (!rows.containsKey(entry.getKey())) {
                NearbyWiFiDto item = new NearbyWiFiDto();
                item.setMacAddr(entry.getKey());
                item.setNetwSsid(entry.getValue().SSID);
                item.setLevel(entry.getValue().level);
                item.setCurrentConnect(CheckUtil.checkEqual(current, entry.getKey()));
                list.add(item);
            }
        }
        // mData is cleared and refilled in place because the adapter holds this same list.
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mData.size() == 0) {
            tipLayout.showEmpty();
        } else {
            tipLayout.showContent();
        }
    }

    /**
     * 可租的WiFi看详情；分享过密码的直接连接；其余加密的网络输入密码，可分享给附近的人
     */
    private void onItemClick(final NearbyWiFiDto item, final ImageView ivStatus) {
        // The checks run in order and the first match wins, so a type 1 row always opens details,
        // even when it is connected.
        if (item.getWifiType() == 1) {
            openDetail(item);
        } else if (item.isCurrentConnect()) {
            showMessage("已连接");
        } else if (item.getPassword() != null) {
            connect(item, item.getPassword(), ivStatus);
        } else if (!isEncrypted(mScans.get(item.getMacAddr()))) {
            connect(item, "", ivStatus);
        } else {
            final ShareWifiDialog dialog = new ShareWifiDialog(context).setWifiName(item.getNetwSsid());
            dialog.setListener(new ShareWifiDialog.OnClickCallbackListener() {
                @Override
                public void onClickCallback(String passwd, boolean isShare, int which) {
                    // A which value of 0 just dismisses the dialog without connecting.
                    if (which == 0) {
                        dialog.dismiss();
                        return;
                    }
                    // An empty password keeps the dialog open and shows a prompt.
                    if (CheckUtil.isNull(passwd)) {
                        showMessage("请输入WiFi密码");
                        return;
                    }
                    dialog.dismiss();
                    connect(item, passwd, ivStatus);
                    // The share request is sent right after the connect request, without waiting
                    // for the connection result.
                    if (isShare) {
                        shareWifi(item, passwd);
                    }
                }
            });
            dialog.show();
        }
    }

    private boolean isEncrypted(ScanResult scan) {
        // "WPA" also matches "WPA2". For example, "[WPA2-PSK-CCMP][ESS]" counts as encrypted and
        // "[ESS]" counts as open.
        return scan == null || scan.capabilities == null
                || scan.capabilities.contains("WPA") || scan.capabilities.contains("WEP");
    }

    private void connect(NearbyWiFiDto item, String password, ImageView ivStatus) {
        // The cipher type here is only NOPASS or WPA: an empty password selects NOPASS, and any
        // other password selects WPA.
        boolean requested = wifiAdmin.connect(item.getNetwSsid(), password, CheckUtil.isNull(password)
                ? WifiAdmin.WifiCipherType.WIFICIPHER_NOPASS : WifiAdmin.WifiCipherType.WIFICIPHER_WPA);
        if (requested) {
            // A true result only means the network was added and enabled. The adapter then shows
            // loading on that row's status icon.
            mAdapter.loadingView(item, ivStatus);
        } else {
            showMessage("连接失败");
        }
    }

    private void shareWifi(NearbyWiFiDto item, String password) {
        // Sends the MAC, the password and the location from the last refresh.
        wifiApi.shareWifi(item.getMacAddr(), password, mLatLng.latitude + "", mLatLng.longitude + "")
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        showMessage("分享成功");
                    }

                    @Override
                    public void fail(int code) {
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    private void openDetail(NearbyWiFiDto item) {
        Bundle bundle = new Bundle();
        // The detail page receives the id as a string under "id".
        bundle.putString("id", String.valueOf(item.getId()));
        startActivity(bundle, NetDetailActivity.class);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
