/*
 * Keeps one device's IP and MAC with an optional name and vendor; two records are equal, and hash
 * alike, when their IP and MAC both match.
 */
package cn.melbelia.wifizq.ui.lease.wifiscan;

/**
 * 用一个类来保存ip、mac信息更容易操作
 */
public class IP_MAC {
    /**
     * 设备主机ip
     */
    public String mIp;
    /**
     * 设备mac地址
     */
    public String mMac;
    /**
     * 设备名称
     */
    public String mDeviceName;
    /**
     * 厂商标识
     */
    public String mManufacture;

    /**
     * Sets only IP and MAC; the name and vendor stay null until they are assigned.
     */
    public IP_MAC( String ip, String mac) {
        this.mIp = ip;
        this.mMac = mac;
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;

        IP_MAC ip_mac = (IP_MAC) o;
        return mIp.equals(ip_mac.mIp) && mMac.equals(ip_mac.mMac);
    }

    @Override
    public int hashCode() {
        // Adds the two string hashes; mIp and mMac must be non-null here and in equals.
        int result = mIp.hashCode();
        result += mMac.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "IP_MAC{" + "mIp='" + mIp + '\'' + ", mMac='" + mMac + '\'' + '}';
    }
}
