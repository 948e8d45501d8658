/*
 * Holds one nearby Wi-Fi entry: its location, MAC, SSID, user counts, operator, rate and password,
 * plus UI flags for the loading animation, the current connection and the money button. Getters
 * and setters copy fields in and out unchanged. The only derived value is isShowZq(), which
 * combines the stored flag with wifiType. The no-argument constructor leaves wifiType at 2 and
 * isShowZq true, while the full constructor overwrites both, so the two construction paths can
 * give different button states.
 */
package cn.melbelia.wifizq.dto;

public class NearbyWiFiDto {
    private int curentUse;//当前使用人数
    private boolean hasToast;//判断是否显示弹出警告框
    private long id;//WiFi表id
    private double locLat;//WiFi纬度
    private double locLng;//WiFi经度
    private String macAddr; //mac 地址
    private String netwSsid; //WiFi名称
    private int rentUse; //租借后使用人数
    private int selfUse;//自己使用
    private long uid; // 上传人的uid
    private String wbOperator;//运营商
    private String wbRate;//网速
    /**
     * Defaults to 2, so an object built with the no-argument constructor and never given a type
     * makes isShowZq() return false.
     */
    private int wifiType = 2;//Wi-Fi 类型 1.租 2.蹭
    private String password;
    private boolean isShowLoading;//是否显示加载动画
    private boolean isCurrentConnect;//是否是当前连接的wifi
    /**
     * Starts true but only takes effect when wifiType is 1; see isShowZq().
     */
    private boolean isShowZq=true;//是否显示赚钱按钮

    /**
     * 是否显示赚钱按钮
     * @return
     */
    public boolean isShowZq() {
        // The stored flag is returned only for wifiType 1, and any other value gives false,
        // including the default 2 or an unexpected 0. Example: wifiType 1 with the flag true gives
        // true, while wifiType 2 with the flag true gives false.
        return wifiType == 1 ? isShowZq : false;
    }

    public void setShowZq(boolean showZq) {
        // Sets only the stored flag; the getter still returns false unless wifiType is 1.
        isShowZq = showZq;
    }

    /**
     * Keeps the field defaults: wifiType 2 and isShowZq true, with every other field zero, false
     * or null.
     */
    public NearbyWiFiDto() {
    }

    /**
     * Sets every field except level, which stays 0 until setLevel is called.
     */
    public NearbyWiFiDto(int curentUse, boolean hasToast, long id, double locLat, double locLng, String macAddr, String netwSsid, int rentUse, int selfUse, long uid, String wbOperator, String wbRate, int wifiType, String password, boolean isShowLoading, boolean isCurrentConnect,boolean isShowZq) {
        this.curentUse = curentUse;
        this.hasToast = hasToast;
        this.id = id;
        this.locLat = locLat;
        this.locLng = locLng;
        this.macAddr = macAddr;
        this.netwSsid = netwSsid;
        this.rentUse = rentUse;
        this.selfUse = selfUse;
        this.uid = uid;
        this.wbOperator = wbOperator;
        this.wbRate = wbRate;
        this.wifiType = wifiType;
        this.password = password;
        this.isShowLoading = isShowLoading;
        this.isCurrentConnect = isCurrentConnect;
        this.isShowZq=isShowZq;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    /**
     * Neither constructor sets this field, and toString leaves it out.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isCurrentConnect() {
        return isCurrentConnect;
    }

    public void setCurrentConnect(boolean currentConnect) {
        isCurrentConnect = currentConnect;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCurentUse() {
        return curentUse;
    }

    public void setCurentUse(int curentUse) {
        this.curentUse = curentUse;
    }

    public boolean isHasToast() {
        return hasToast;
    }

    public void setHasToast(boolean hasToast) {
        this.hasToast = hasToast;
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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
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
        // Stores any int without checking it against 1 or 2; isShowZq() treats every value other
        // than 1 the same way.
        this.wifiType = wifiType;
    }

    @Override
    public String toString() {
        // Lists every field except level. String fields are wrapped in single quotes, so a null
        // shows as 'null'.
        return "NearbyWiFiDto{" +
                "curentUse=" + curentUse +
                ", hasToast=" + hasToast +
                ", id=" + id +
                ", locLat=" + locLat +
                ", locLng=" + locLng +
                ", macAddr='" + macAddr + '\'' +
                ", netwSsid='" + netwSsid + '\'' +
                ", rentUse=" + rentUse +
                ", selfUse=" + selfUse +
                ", uid=" + uid +
                ", wbOperator='" + wbOperator + '\'' +
                ", wbRate='" + wbRate + '\'' +
                ", wifiType=" + wifiType +
                ", password='" + password + '\'' +
                ", isShowLoading=" + isShowLoading +
                ", isCurrentConnect=" + isCurrentConnect +
                ", isShowZq=" + isShowZq +
                '}';
    }
}
