package cn.melbelia.wifizq.dto;

/**
 * A device found on the local network (shown by MonitoringActivity, not sent to the server).
 */
public class DeviceDto {

    private String deviceIP;
    private String deviceMAC;
    private String deviceName;

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public String getDeviceMAC() {
        return deviceMAC;
    }

    public void setDeviceMAC(String deviceMAC) {
        this.deviceMAC = deviceMAC;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
