package com.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * System property naming this device's Wi-Fi MAC where no wlan0 interface exists.
     */
    public static final String MAC_PROPERTY = "wifizq.mac";

    /**
     * 本机WiFi的MAC地址，如 "aa:bb:cc:dd:ee:ff"；取不到时为 ""
     * Read from the wlan0 interface, since WifiInfo answers a fixed 02:00:00:00:00:00 from Android 6 on.
     */
    public static String getLocalMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                // no Wi-Fi interface (e.g. on a host without one): the MAC the setting names, if any
                return System.getProperty(MAC_PROPERTY, "");
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /**
     * 版本号 versionCode
     */
    public static int getVesion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 版本名 versionName
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
