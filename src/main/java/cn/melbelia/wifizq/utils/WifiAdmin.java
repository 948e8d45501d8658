/*
 * Wrapper over the system WifiManager: triggers scans, returns the last scan results, reads the
 * current BSSID, and connects by building a WifiConfiguration for the cipher type, adding it and
 * enabling it. Only the manager is kept, so each call reads the system state afresh.
 */
package cn.melbelia.wifizq.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi 扫描与连接
 */
public class WifiAdmin {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    private WifiManager wifiManager;

    public WifiAdmin(Context context) {
        // The service is obtained from the application context, so the wrapper does not keep the
        // calling activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    public void startScan() {
        wifiManager.startScan();
    }

    /**
     * 最近一次扫描的结果
     */
    public List<ScanResult> getWifiList() {
        return wifiManager.getScanResults();
    }

    /**
     * 当前连接的BSSID，每次重新读取连接信息
     */
    public String getBSSID() {
        return wifiManager.getConnectionInfo().getBSSID();
    }

    /**
     * 连接指定的网络
     *
     * @return 是否已请求连接
     */
    public boolean connect(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes the SSID and text keys in double quotes, e.g. MyNet becomes
        // "MyNet" with the quotes included.
        config.SSID = "\"" + ssid + "\"";
        switch (type) {
            case WIFICIPHER_WPA:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            case WIFICIPHER_WEP:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            default:
                // NOPASS and INVALID both land here and create an open network with no key
                // management.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        int netId = wifiManager.addNetwork(config);
        // addNetwork returns -1 on failure, in which case enableNetwork is not called. Passing
        // true to enableNetwork disables the other configured networks so this one is tried.
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }
}
