/*
 * Static helpers over the system Wi-Fi and connectivity services and the network interfaces, which
 * the scanner uses for the router's IP and BSSID, the local IPv4 address, and connection state.
 * Each call fetches its service from the application context, so any Context works.
 */
package cn.melbelia.wifizq.ui.lease.wifiscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Wi-Fi 连接、本机IP/MAC 与网关
 */
public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only for an active, connected network of Wi-Fi type; mobile data or no network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static WifiInfo getWifiInfo(Context context) {
        return getWifiManager(context).getConnectionInfo();
    }

    /**
     * 当前连接的路由器的MAC地址(BSSID)，如 "aa:bb:cc:dd:ee:ff"；未连接时抛出
     */
    public static String macAddress(Context context) throws SocketException {
        String bssid = getWifiInfo(context).getBSSID();
        if (bssid == null) {
            throw new SocketException("no Wi-Fi connection");
        }
        return bssid;
    }

    /**
     * 网关IP，点分十进制
     */
    public static String getGateWayIp(Context context) {
        // The DHCP gateway is an int with the first octet in its lowest byte, which intToIp turns
        // into text.
        return intToIp(getWifiManager(context).getDhcpInfo().gateway);
    }

    /**
     * 本机的IPv4地址（非回环）
     */
    public static String getLocalIp() {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed;
            // IPv6 addresses are passed over.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Null when no such address is found or the interfaces cannot be listed.
        return null;
    }

    public static String getLocalMac(Context context) {
        return getWifiInfo(context).getMacAddress();
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
