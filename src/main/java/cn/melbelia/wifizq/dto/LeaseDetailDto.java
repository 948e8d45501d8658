/*
 * Holds a WiFi lease detail (location, network name and password, MAC strings, usage counters,
 * rent and share flags, time strings and a class string) in plain mutable fields, each with a
 * getter and setter. The class implements Serializable and every field is a String or a primitive,
 * so a whole instance can pass through Java object serialization. Nothing is validated or derived.
 */
package cn.melbelia.wifizq.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaseDetailDto implements Serializable {

    private String city;
    /**
     * The JSON key class lands in classX because class is a Java keyword and cannot name a field.
     */
    @SerializedName("class")
    private String classX;
    /**
     * curentUse, rentUse and selfUse are independent counters that start at 0, with no relation
     * kept among them.
     */
    private int curentUse;
    private String endTime;
    /**
     * id is a long here, while BorrowWiFiDetailDto stores id as an int, so copying from this class
     * to that one narrows the value.
     */
    private long id;
    /**
     * Accessed through isIsRent and setIsRent, which JavaBeans introspection reads as a boolean
     * property named isRent; it is false until set.
     */
    private boolean isRent;
    private String locAddress;
    /**
     * Coordinates default to 0.0 until set, and this class cannot tell that default apart from a
     * real 0,0 location.
     */
    private double locLat;
    private double locLng;
    private String mac;
    private String mac1;
    private String macAddr;
    private String netwPassword;
    private String netwSsid;
    private String province;
    private int rentUse;
    private int selfUse;
    /**
     * Unlike BorrowWiFiDetailDto, there is no shareId, packageType or excStatus here, so
     * converting between the two classes leaves those values unset or dropped.
     */
    private int shareStatus;
    /**
     * Both times are kept as unparsed strings, and their format is not checked.
     */
    private String startTime;
    private String wbExpireDayStr;
    private String wbOperator;
    private String wbRate;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getCurentUse() {
        return curentUse;
    }

    public void setCurentUse(int curentUse) {
        this.curentUse = curentUse;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIsRent() {
        return isRent;
    }

    public void setIsRent(boolean isRent) {
        this.isRent = isRent;
    }

    public String getLocAddress() {
        return locAddress;
    }

    public void setLocAddress(String locAddress) {
        this.locAddress = locAddress;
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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getNetwPassword() {
        return netwPassword;
    }

    public void setNetwPassword(String netwPassword) {
        this.netwPassword = netwPassword;
    }

    public String getNetwSsid() {
        return netwSsid;
    }

    public void setNetwSsid(String netwSsid) {
        this.netwSsid = netwSsid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWbExpireDayStr() {
        return wbExpireDayStr;
    }

    public void setWbExpireDayStr(String wbExpireDayStr) {
        this.wbExpireDayStr = wbExpireDayStr;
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
}
