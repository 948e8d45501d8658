/*
 * Holds one rented WiFi entry in plain mutable fields (location, SSID and MAC, operator and rate
 * strings, usage counters, an int uid, a type code and a hasToast flag), each with a getter and
 * setter, and contains no logic.
 */
package cn.melbelia.wifizq.dto;

public class MyRentDto {

    private int curentUse;
    /**
     * hasToast starts false and changes only through setHasToast. Its getter is isHasToast, so
     * bean introspection sees a property named hasToast.
     */
    private boolean hasToast;
    private long id;
    private double locLat;
    private double locLng;
    private String macAddr;
    private String netwSsid;
    private int rentUse;
    private int selfUse;
    /**
     * uid is an int here, whereas MyPublishFlowDto holds uid as a long, so moving a uid from there
     * to here narrows it.
     */
    private int uid;
    private String wbOperator;
    private String wbRate;
    /**
     * wifiType is a bare int that is 0 until set, and this class defines no meaning for its
     * values.
     */
    private int wifiType;

    public boolean isHasToast() {
        return hasToast;
    }

    public void setHasToast(boolean hasToast) {
        this.hasToast = hasToast;
    }

    public int getCurentUse() {
        return curentUse;
    }

    public void setCurentUse(int curentUse) {
        this.curentUse = curentUse;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLocLat() {
        return locLat;
    }

    public void setLocLat(double locLat) {
        this.locLat = locLat;
    }

    public double getLocLng() {
        return locLng;
    }

    public void setLocLng(double locLng) {
        this.locLng = locLng;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getNetwSsid() {
        return netwSsid;
    }

    public void setNetwSsid(String netwSsid) {
        this.netwSsid = netwSsid;
    }

    public int getRentUse() {
        return rentUse;
    }

    public void setRentUse(int rentUse) {
        this.rentUse = rentUse;
    }

    public int getSelfUse() {
        return selfUse;
    }

    public void setSelfUse(int selfUse) {
        this.selfUse = selfUse;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getWbOperator() {
        return wbOperator;
    }

    public void setWbOperator(String wbOperator) {
        this.wbOperator = wbOperator;
    }

    public String getWbRate() {
        return wbRate;
    }

    public void setWbRate(String wbRate) {
        this.wbRate = wbRate;
    }

    public int getWifiType() {
        return wifiType;
    }

    public void setWifiType(int wifiType) {
        this.wifiType = wifiType;
    }
}
