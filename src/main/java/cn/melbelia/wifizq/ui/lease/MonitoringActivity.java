/*
 * Shows a network monitoring screen that lists devices found on the local network and a download
 * rate that refreshes every three seconds. init starts a DeviceScanManager whose callback adds
 * each found device to the list, with the gateway placed at the top. It also appends an entry for
 * this phone and starts a runnable that samples the received-bytes counter and posts the
 * per-second rate to the handler, which writes it into tvSpeed. onDestroy stops the scan, cancels
 * the runnable and queued messages, and removes the crash handler installed in init.
 */
package cn.melbelia.wifizq.ui.lease;

import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.dto.DeviceDto;
import cn.melbelia.wifizq.ui.lease.adapter.DeviceListAdapter;
import cn.melbelia.wifizq.ui.lease.wifiscan.DeviceScanManager;
import cn.melbelia.wifizq.ui.lease.wifiscan.DeviceScanResult;
import cn.melbelia.wifizq.ui.lease.wifiscan.IP_MAC;
import cn.melbelia.wifizq.ui.lease.wifiscan.NetworkUtil;
import cn.melbelia.wifizq.utils.Constant;
import cn.melbelia.wifizq.widget.GifView;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.CheckUtil;
import com.library.utils.CrashHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MonitoringActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_speed)
    TextView tvSpeed;
    @Bind(R.id.tv_online_count)
    TextView tvOnlineCount;
    @Bind(R.id.rv_device_list)
    RecyclerView rvDeviceList;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.iv_zhuan)
    GifView ivZhuan;
    /**
     * Backing list of mAdapter; every add here is followed by an adapter notification so the two
     * stay in step.
     */
    private List<DeviceDto> mData;
    private DeviceListAdapter mAdapter;
    private DeviceScanManager mManager;

    //获取所有流量
    private long total_data = TrafficStats.getTotalRxBytes();
    /**
     * Created with no explicit looper during construction, so it runs on the main thread and can
     * update tvSpeed. A message with what 1 carries bytes per second in arg1, shown divided by
     * 1024 with two decimals: 2048 gives 2.00Kb/s and 512 gives 0.50Kb/s. Both branches set the
     * same text; the larger one also logs it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DecimalFormat dFormat = new DecimalFormat("0.00");
            switch (msg.what) {
                case 1:
                    if (msg.arg1 > 1024) {
                        Log.e("test", dFormat.format(msg.arg1 * 1.0f / 1024) + "Kb/s");
                        tvSpeed.setText(dFormat.format(msg.arg1 * 1.0f / 1024) + "Kb/s");
                    } else {
                        tvSpeed.setText(dFormat.format(msg.arg1 * 1.0f / 1024) + "Kb/s");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_monitoring;
    }

    @Override
    protected void init() {
        CrashHandler.install(new CrashHandler.ExceptionHandler() {
            @Override
            public void handlerException(Thread thread, Throwable ex) {
                Log.e("test", "handlerException: " + ex.toString());
            }
        });
        tvTitle.setText(R.string.monitoring_network);
        tvRight.setText(R.string.detack_wifi_tip);
        ivZhuan.setMovieResource(R.drawable.zhuanazhuan);
        tvRight.setVisibility(View.VISIBLE);
        mData = new ArrayList<>();
        mAdapter = new DeviceListAdapter(mData);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(context));
        rvDeviceList.setAdapter(mAdapter);
        final String gateIp = NetworkUtil.getGateWayIp(getApplicationContext());
        mManager = new DeviceScanManager();
        // SCAN_TIME is a static shared with DeviceScanManager, stamped here before the scan starts
        // and again in onDestroy.
        DeviceScanManager.SCAN_TIME = System.currentTimeMillis();
        mManager.startScan(getApplicationContext(), new DeviceScanResult() {
            @Override
            public void deviceScanResult(IP_MAC result) {
                // The views are checked for null first, so a result that arrives after the binder
                // has cleared the fields is ignored.
                if (pbLoading != null && tvOnlineCount != null) {
                    pbLoading.setVisibility(View.GONE);
                    DeviceDto deviceDto = new DeviceDto();
                    deviceDto.setDeviceIP(result.mIp);
                    deviceDto.setDeviceMAC(result.mMac);
                    // The device whose IP equals the gateway address is labelled as the router and
                    // put at index 0, which shifts every row and so needs a full refresh. Other
                    // devices are appended, and only the new last position is notified.
                    if (CheckUtil.checkEqual(gateIp, deviceDto.getDeviceIP())) {
                        deviceDto.setDeviceName("路由器");
                        mData.add(0, deviceDto);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        deviceDto.setDeviceName(result.mDeviceName);
                        mData.add(deviceDto);
                        mAdapter.notifyItemInserted(mData.size() - 1);
                    }
                    // The count is the list size, so it includes this phone and the router.
                    tvOnlineCount.setText("在线人数: " + mData.size() + "人");
                }
            }
        });
        // The entry for this phone is built from the local IP and MAC. The manufacturer and model
        // set on ip_mac are not copied into the list entry.
        String localIp = NetworkUtil.getLocalIp();
        String localmac = NetworkUtil.getLocalMac(getApplicationContext());
        IP_MAC ip_mac = new IP_MAC(localIp, localmac);
        ip_mac.mManufacture = Build.MANUFACTURER;
        ip_mac.mDeviceName = Build.MODEL;
        DeviceDto deviceDto = new DeviceDto();
        deviceDto.setDeviceIP(localIp);
        deviceDto.setDeviceName("本机");
        deviceDto.setDeviceMAC(ip_mac.mMac);
        mData.add(deviceDto);
        mAdapter.notifyDataSetChanged();
        // A delay of 0 runs the first sample as soon as the main queue reaches it; after that the
        // runnable reschedules itself.
        mHandler.postDelayed(mRunnable, 0);
    }

    @Override
    public void onDestroy() {
        DeviceScanManager.SCAN_TIME = System.currentTimeMillis();
        if (mManager != null) {
            mManager.stopScan();
        }
        // Removing the callbacks stops the self-reposting runnable, and
        // removeCallbacksAndMessages(null) also drops queued speed messages so none reach the
        // views after destruction.
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacksAndMessages(null);
        CrashHandler.uninstall();
        super.onDestroy();
    }

    /**
     * Must match the 3000 ms repost delay in mRunnable, since getNetSpeed divides the bytes
     * counted over one interval by it.
     */
    private final int sampleSeconds = 3;
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Reposting before sampling keeps the three-second cadence going, and the rate message
            // is then sent to the same handler.
            mHandler.postDelayed(mRunnable, 3000);
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.arg1 = getNetSpeed();
            mHandler.sendMessage(msg);
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // tv_right opens the anti-freeloading guide in a web view at the address held in Constant.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                WebViewActivity.open(context, "防蹭网攻略", Constant.CengNetworkStrategy);
                break;
        }
    }

    /**
     * 计算不同流量
     *
     * @return 每一秒数据流量
     */
    private int getNetSpeed() {
        // Subtracts the previous reading of the received-bytes total and then stores a fresh one.
        // For example, 30720 bytes received over one 3 s interval gives 10240 bytes per second.
        // The cast to int applies before the division.
        long traffic_data = TrafficStats.getTotalRxBytes() - (total_data);
        total_data = TrafficStats.getTotalRxBytes();
        return (int) (traffic_data) / sampleSeconds;
    }
}
