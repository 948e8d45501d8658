/*
 * Plain public holder for one device's name, IP address and MAC address.
 */
package cn.melbelia.wifizq.ui.lease.wifiscan;

public class DeviceInfo {
	public String mDeviceName;
	public String mDeviceIp;
	public String mDeviceMac;
}
