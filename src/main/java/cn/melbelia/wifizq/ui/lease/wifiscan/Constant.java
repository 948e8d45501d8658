/*
 * Gathers the scan's shared constants: message codes for thread start, stop and scan progress,
 * plus settings such as UDP port 137, 255 hosts and a timeout of 500.
 */
package cn.melbelia.wifizq.ui.lease.wifiscan;

public class Constant {
	/** 定义一些消息 */
	public interface MSG {
		/** 线程开始、结束  */
		static final int START = 0, STOP = -1; 
		
		/** 单个主机扫描结束 */
		static final int SCAN_ONE = 1;
		/** 所有主机扫描结束 */
		static final int SCAN_OVER = 2;
		/** Wifi扫描结果 */
		static final int WIFI_SCAN_RESULT = 10;
	};
	
	/** 目标设备的UDP服务端口号 */
	public static final int NETBIOS_PORT = 137;
	/** 主机个数 */
	public static final int COUNT = 255;
	
	/** 端口扫描次数 */
	public static final int SCAN_COUNT = 1; 
	
	/** 反馈接口超时时间 */
	public static final int UDP_TIMEOUT = 500;
}
