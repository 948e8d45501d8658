/*
 * Holds one WiFi detail record in plain mutable fields (location, network name and password, three
 * MAC strings, usage counters, share and rent flags, time strings, operator and rate) with a
 * getter and setter for each field. Values go in and come out unchanged, with no validation,
 * parsing or derivation, so callers are responsible for keeping the fields consistent with each
 * other.
 */
package cn.melbelia.wifizq.dto;

public class BorrowWiFiDetailDto {

    private String city;
    /**
     * curentUse, rentUse and selfUse are separate ints that start at 0, and nothing here keeps any
     * sum or relation among them.
     */
    private int curentUse;
    /**
     * startTime and endTime stay raw strings whose format is not checked here, so comparing or
     * ordering them needs parsing elsewhere.
     */
    private String endTime;
    private int excStatus;
    /**
     * id is an int here, while LeaseDetailDto keeps id as a long, so copying an id from there into
     * this class needs a narrowing cast.
     */
    private int id;
    /**
     * The getter is isIsRent and the setter is setIsRent, so JavaBeans introspection derives a
     * boolean property named isRent from both; it is false until set.
     */
    private boolean isRent;
    private String locAddress;
    /**
     * Latitude and longitude default to 0.0 until set, and this class alone cannot tell that
     * default apart from a real point at 0,0.
     */
    private double locLat;
    private double locLng;
    /**
     * mac, mac1 and macAddr are three independent strings, and no link between them is kept or
     * checked.
     */
    private String mac;
    private String mac1;
    private String macAddr;
    private String netwPassword;
    private String netwSsid;
    /**
     * packageType, excStatus and shareStatus are bare ints, and no meaning for their values is
     * defined in this class.
     */
    private int packageType;
    private String province;
    private int rentUse;
    private int selfUse;
    /**
     * shareId is a String, unlike the numeric id above.
     */
    private String shareId;
    private int shareStatus;
    private String startTime;
    /**
     * wbExpireDayStr, wbOperator and wbRate are all strings, so any numeric rate or day count is
     * left unparsed here.
     */
    private String wbExpireDayStr;
    private String wbOperator;
    private String wbRate;

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getExcStatus() {
        return excStatus;
    }

    public void setExcStatus(int excStatus) {
        this.excStatus = excStatus;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
