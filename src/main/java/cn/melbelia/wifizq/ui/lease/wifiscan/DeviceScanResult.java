/*
 * Callback through which a device scan hands over an IP_MAC result.
 */
package cn.melbelia.wifizq.ui.lease.wifiscan;

public interface DeviceScanResult {

	public void deviceScanResult(IP_MAC ipMac);
}
