/*
 * Finds devices on the local network. startScan posts the router first from the Wi-Fi info, then
 * queues one task per address 1 to COUNT-1 of the subnet on a 16-thread pool; each task sends a
 * name query, waits for replies, then looks its address up in the ARP table and posts any hit.
 * Posted results reach the main-thread handler, which drops duplicates and any result from a scan
 * whose stamp no longer matches SCAN_TIME. stopScan clears the callback, shuts the pool down and
 * removes pending messages.
 */
package cn.melbelia.wifizq.ui.lease.wifiscan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 局域网设备扫描：向网段内每台主机发NetBIOS名称查询(UDP 137)，再从ARP表取MAC，结果在主线程回调。
 * 扫描的网段(前三段，如"192.168.1")取设置 wifizq.scanSubnet，未设置时为本机IP所在网段
 */
public class DeviceScanManager {
    /**
     * 扫描开始的时间，界面开始和结束时重设；扫描线程发现它变了就不再回调
     */
    public static long SCAN_TIME;

    public static final String SUBNET_PROPERTY = "wifizq.scanSubnet";

    private ExecutorService mExecutor;
    private DeviceScanResult mResult;
    /**
     * Copy of SCAN_TIME taken in startScan; both the worker tasks and the handler compare it with
     * the current static value to drop results of an older scan.
     */
    private long mScanTime;
    /**
     * Every device already passed to the callback; contains uses IP_MAC's equals to decide what
     * counts as a duplicate, and nothing in this class empties the list.
     */
    private final List<IP_MAC> mFound = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG.SCAN_ONE:
                    IP_MAC ipMac = (IP_MAC) msg.obj;
                    // 去重，扫描已停止的不再回调
                    if (mResult != null && mScanTime == SCAN_TIME && !mFound.contains(ipMac)) {
                        mFound.add(ipMac);
                        mResult.deviceScanResult(ipMac);
                    }
                    break;
            }
        }
    };

    public void startScan(Context context, DeviceScanResult result) {
        mResult = result;
        mScanTime = SCAN_TIME;
        // At most 16 addresses are queried at once; the rest wait in the pool's queue.
        mExecutor = Executors.newFixedThreadPool(16);

        // 路由器总是在列表中(Android 10起读不到ARP表)
        String gateIp = NetworkUtil.getGateWayIp(context);
        String bssid = NetworkUtil.getWifiInfo(context).getBSSID();
        // The BSSID is null without a Wi-Fi connection, and then no router entry is posted.
        if (bssid != null) {
            send(new IP_MAC(gateIp, bssid.toUpperCase()));
        }

        String localIp = NetworkUtil.getLocalIp();
        String subnet = System.getProperty(SUBNET_PROPERTY);
        if (subnet == null && localIp != null) {
            subnet = localIp.substring(0, localIp.lastIndexOf('.'));
        }
        // With no property set and no local IPv4 address, at most the router entry is posted.
        if (subnet == null) {
            return;
        }
        for (int i = 1; i < Constant.COUNT; i++) {
            final String ip = subnet + "." + i;
            // The router was already posted from the Wi-Fi info, and the phone's own address is
            // left out.
            if (ip.equals(localIp) || ip.equals(gateIp)) {
                continue;
            }
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    scanOne(ip);
                }
            });
        }
    }

    public void stopScan() {
        mResult = null;
        if (mExecutor != null) {
            // shutdownNow drops queued addresses and sets the interrupt flag on running tasks,
            // which scanOne checks before reading the ARP table.
            mExecutor.shutdownNow();
        }
        // Clears results already posted but not yet delivered.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void scanOne(String ip) {
        String name = null;
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            // Each receive waits at most UDP_TIMEOUT ms; a timeout throws, and the inner catch
            // turns that into one more try.
            socket.setSoTimeout(Constant.UDP_TIMEOUT);
            byte[] query = nodeStatusQuery();
            socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(ip), Constant.NETBIOS_PORT));
            // Up to SCAN_COUNT receives, ending early once a reply yields a name.
            for (int i = 0; i < Constant.SCAN_COUNT && name == null; i++) {
                byte[] buf = new byte[1024];
                DatagramPacket answer = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(answer);
                    // A reply that yields no name keeps the loop going for another receive.
                    name = nameOf(buf, answer.getLength());
                } catch (IOException e) {
                    // 超时：主机没有回答
                }
            }
        } catch (IOException e) {
            // A send or socket error ends the query with no name, but the ARP lookup below still
            // runs.
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        // A scan restarted or stopped meanwhile makes this result stale, so it is not posted.
        if (mScanTime != SCAN_TIME || Thread.currentThread().isInterrupted()) {
            return;
        }
        // The ARP table is reread for every address; a host is posted only if it has an entry
        // there, whether or not it answered the query.
        String mac = readArp().get(ip);
        if (mac != null) {
            IP_MAC ipMac = new IP_MAC(ip, mac);
            // Stays null when the host gave no usable reply.
            ipMac.mDeviceName = name;
            send(ipMac);
        }
    }

    private void send(IP_MAC ipMac) {
        mHandler.obtainMessage(Constant.MSG.SCAN_ONE, ipMac).sendToTarget();
    }

    /**
     * NetBIOS节点状态查询，名称为"*"
     */
    private static byte[] nodeStatusQuery() {
        // Fixed 50-byte request; every byte not set below stays zero.
        byte[] q = new byte[50];
        q[0] = 0x13;
        q[1] = 0x37;
        q[5] = 0x01;// 1个问题
        q[12] = 0x20;
        q[13] = 'C';
        q[14] = 'K';
        for (int i = 15; i < 45; i++) {
            q[i] = 'A';
        }
        q[47] = 0x21;// NBSTAT
        q[49] = 0x01;// IN
        return q;
    }

    /**
     * 回答中第一个名称(去掉空格)
     */
    private static String nameOf(byte[] buf, int length) {
        // An answer shorter than 75 bytes, or with a zero byte at offset 56, gives no name.
        if (length < 57 + 18 || buf[56] == 0) {
            return null;
        }
        // Takes the 15 bytes from offset 57 with the platform default charset and trims the
        // padding spaces.
        return new String(buf, 57, 15).trim();
    }

    /**
     * ARP表 IP -> MAC，跳过全0的
     */
    private static Map<String, String> readArp() {
        Map<String, String> map = new HashMap<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            // Reads and discards the header line.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] f = line.trim().split("\\s+");
                // A row needs at least four columns and a fourth one shaped like six
                // colon-separated pairs; the all-zero address is skipped.
                if (f.length >= 4 && f[3].matches("..:..:..:..:..:..") && !f[3].equals("00:00:00:00:00:00")) {
                    // Uppercased like the router's BSSID above.
                    map.put(f[0], f[3].toUpperCase());
                }
            }
        } catch (IOException e) {
            // Android 10起不可读
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Empty when the file cannot be read, so scanOne then posts nothing.
        return map;
    }
}
