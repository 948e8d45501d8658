/*
 * Holds one MAC entry: a numeric id, a display name and the address text.
 */
package cn.melbelia.wifizq.dto;

/**
 * MAC地址
 */
public class MacAddrDto {

    private long id;
    private String macName;
    /**
     * The address is stored as given, with no format check.
     */
    private String macAddr;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMacName() {
        return macName;
    }

    public void setMacName(String macName) {
        this.macName = macName;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
