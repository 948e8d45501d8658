/*
 * Holds one past search entry: its id, a status and a type code, the MAC address searched, a brand
 * and the time it was created, all kept exactly as set.
 */
package cn.melbelia.wifizq.dto;

/**
 * One past device search.
 */
public class FindHistoryDto {

    private long id;
    /**
     * status and type are raw ints with no named constants here; both read 0 until set.
     */
    private int status;
    private int type;
    private String macAddr;
    private String brand;
    /**
     * createTime is kept as text and never parsed into a date, so its format is whatever the
     * setter received.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
