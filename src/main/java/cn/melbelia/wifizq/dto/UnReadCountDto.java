/*
 * Holds two unread counters, a general count and a Wi-Fi count, and both stay 0 until they are
 * set.
 */
package cn.melbelia.wifizq.dto;

public class UnReadCountDto {
    /**
     * count : 0
     * wifiCount : 0
     */

    private int count;
    private int wifiCount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getWifiCount() {
        return wifiCount;
    }

    public void setWifiCount(int wifiCount) {
        this.wifiCount = wifiCount;
    }
}
