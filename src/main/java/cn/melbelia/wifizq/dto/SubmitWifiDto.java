/*
 * Holds a pass flag, a MAC address and a network SSID for one submitted Wi-Fi entry.
 */
package cn.melbelia.wifizq.dto;

public class SubmitWifiDto {
    /**
     * isPass : false
     * mac : string
     * netw_ssid : string
     */

    private boolean isPass;
    private String mac;
    private String netwSsid;

    public boolean isPass() {
        return isPass;
    }

    /**
     * The setter drops the "is" prefix, so bean-style tools see a property named pass while the
     * field itself is named isPass.
     */
    public void setPass(boolean pass) {
        isPass = pass;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getNetwSsid() {
        return netwSsid;
    }

    public void setNetwSsid(String netwSsid) {
        this.netwSsid = netwSsid;
    }
}
