/*
 * Holds a string uCode and a long wifiId as a mutable pair with plain getters and setters, and
 * checks or derives nothing.
 */
package cn.melbelia.wifizq.dto;

public class AddWifiRentDto {
    private String uCode;
    private long wifiId;

    public String getUCode() {
        return uCode;
    }

    public void setUCode(String uCode) {
        this.uCode = uCode;
    }

    public long getWifiId() {
        return wifiId;
    }

    public void setWifiId(long wifiId) {
        this.wifiId = wifiId;
    }
}
