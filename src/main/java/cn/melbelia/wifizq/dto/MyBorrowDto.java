/*
 * Stores one borrow entry exactly as set, with no derived values; id and wifiId are separate
 * longs, so code must pick the right one when looking a record up.
 */
package cn.melbelia.wifizq.dto;

/**
 * One of my borrows: the share record (id) of a Wi-Fi (wifiId) with its status and remaining time.
 */
public class MyBorrowDto {

    private long id;
    private long wifiId;
    /**
     * status is a raw int with no constants here; it reads 0 until set.
     */
    private int status;
    /**
     * startTime and subTime are strings; nothing here parses them or computes one from the other.
     */
    private String startTime;
    private String netwSsid;
    /**
     * The password is held as plain text in this object and returned unchanged by getPassword.
     */
    private String password;
    private String subTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWifiId() {
        return wifiId;
    }

    public void setWifiId(long wifiId) {
        this.wifiId = wifiId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNetwSsid() {
        return netwSsid;
    }

    public void setNetwSsid(String netwSsid) {
        this.netwSsid = netwSsid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }
}
