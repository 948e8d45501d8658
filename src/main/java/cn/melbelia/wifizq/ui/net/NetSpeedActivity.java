/*
 * Runs a download speed test and shows the result as a number and a dial. A tap on the test button
 * starts two threads over one shared Info: DownloadThread reads the stream byte by byte and
 * updates the byte count and bytes-per-second figure, while GetInfoThread samples that figure each
 * second and posts messages to handler. The handler shows the current speed during the test, shows
 * the average when the test completes (256), or re-enables the button when it broke off (257). The
 * volatile flag, set in onResume and cleared in onStop, lets both threads stop when the screen is
 * hidden.
 */
package cn.melbelia.wifizq.ui.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.lease.wifiscan.NetworkUtil;

import com.library.activity.BasicActivity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

public class NetSpeedActivity extends BasicActivity {

    /**
     * Latest running average in KB/s from a 291 message, kept so the 256 message can show it as
     * the final result.
     */
    private int avgSpeed;
    /**
     * Created in init and reset for each test; DownloadThread writes it while GetInfoThread reads
     * it, so its fields are volatile.
     */
    private Info info;
    private volatile boolean flag;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pointer)
    ImageView ivPointer;
    @Bind(R.id.btn_test)
    Button btnTest;
    @Bind(R.id.tv_speed)
    TextView tvSpeed;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.rl_net_error)
    RelativeLayout rlNetError;

    /**
     * Maps a speed in KB/s onto a piecewise dial. Each band below 512 gets 45 degrees and the
     * three bands above get 30 each. From 10240 up the pointer is pinned at 270. Example: 192
     * gives 90 + 64/128*45 = 112.5 degrees. A negative speed leaves the pointer unchanged.
     */
    private void setRotation(int speed) {
        if (speed >= 0 && speed < 64) {
            ivPointer.setRotation(speed * 1.0f / 64 * 45);
        } else if (speed >= 64 && speed < 128) {
            ivPointer.setRotation((speed - 64) * 1.0f / 64 * 45 + 45);
        } else if (speed >= 128 && speed < 256) {
            ivPointer.setRotation(90 + (speed - 128) * 1.0f / 128 * 45);
        } else if (speed >= 256 && speed < 512) {
            ivPointer.setRotation(135 + (speed - 256) * 1.0f / 256 * 45);
        } else if (speed >= 512 && speed < 1024) {
            ivPointer.setRotation(180 + (speed - 512) * 1.0f / 512 * 30);
        } else if (speed >= 1024 && speed < 5 * 1024) {
            ivPointer.setRotation(210 + (speed - 1024) * 1.0f / 4096 * 30);
        } else if (speed >= 5 * 1024 && speed < 10 * 1024) {
            ivPointer.setRotation(240 + (speed - 5 * 1024) * 1.0f / 5120 * 30);
        } else if (speed >= 10 * 1024) {
            ivPointer.setRotation(270);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Every message is skipped once tvSpeed is null, as happens after unbind clears the
            // bound fields.
            if (tvSpeed != null) {
                // A 291 message carries the current speed in arg1 and the running average in arg2,
                // both in KB/s. Below 1024 the speed shows as whole KB/S; otherwise it shows as
                // MB/S with two decimals, e.g. arg1 1536 gives "1.50" MB/S.
                if (msg.what == 291) {
                    avgSpeed = msg.arg2;
                    if (msg.arg1 < 1024) {
                        tvSpeed.setText(msg.arg1 + "");
                        tvUnit.setText("KB/S");
                    } else {
                        DecimalFormat dFormat = new DecimalFormat(".00");
                        tvSpeed.setText(dFormat.format(msg.arg1 * 1.0f / 1024) + "");
                        tvUnit.setText("MB/S");
                    }

                    setRotation(msg.arg1);
                }

                if (msg.what == 256) {

                    // Uses the same formatting as 291, but with the stored average, which also
                    // sets the final pointer angle.
                    if (avgSpeed < 1024) {
                        tvSpeed.setText(avgSpeed + "");
                        tvUnit.setText("KB/S");
                    } else {
                        DecimalFormat dFormat = new DecimalFormat(".00");
                        tvSpeed.setText(dFormat.format(avgSpeed * 1.0f / 1024) + "");
                        tvUnit.setText("MB/S");
                    }

                    setRotation(avgSpeed);
                    btnTest.setEnabled(true);
                    btnTest.setText("重新测速");
                    showMessage("测速完成");

                }

                // A 257 message marks a test that broke off: the download failed or onStop stopped
                // it. The button is offered again; the failure is told only while it is shown.
                if (msg.what == 257) {
                    btnTest.setEnabled(true);
                    if (flag) {
                        showMessage("测速失败");
                    }
                }
            }

        }

    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_net_speed;
    }

    @Override
    protected void init() {

        tvTitle.setText(R.string.net_speed_test);

        if (NetworkUtil.isWifiConnected(getApplicationContext())) {
            rlNetError.setVisibility(View.GONE);
        } else {
            rlNetError.setVisibility(View.VISIBLE);
            showMessage("请开启WiFi进行测速");
        }

        info = new Info();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both threads test flag in their loop conditions, so clearing it in onStop ends a running
        // test, which then reports 257.
        flag = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        flag = false;
    }

    /**
     * Holds the progress of one test: totalByte is the expected size (Integer.MAX_VALUE when
     * unknown, -1 after a failure), hadfinishByte counts the bytes read so far, and speed is the
     * latest rate in bytes per second.
     */
    public class Info {
        public volatile int totalByte;
        public volatile int hadfinishByte;
        public volatile double speed;
    }

    @OnClick({R.id.iv_back, R.id.btn_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_test:
                // totalByte starts at 1024 so that GetInfoThread's loop condition holds (0 < 1024)
                // even if it checks before DownloadThread has read the real length.
                info.hadfinishByte = 0;
                info.speed = 0.0;
                info.totalByte = 1024;

                // The button stays disabled until a 256 or 257 message enables it again.
                btnTest.setEnabled(false);
                DownloadThread downloadThread = new DownloadThread();
                downloadThread.start();
                GetInfoThread getInfoThread = new GetInfoThread();
                getInfoThread.start();
                break;
        }
    }

    class DownloadThread extends Thread {
        @Override
        public void run() {
            InputStream iStream = null;
            try {
                // the download address is a setting; its default is the given address
                String url_string = System.getProperty("wifizq.speedTestUrl", "http://p.gdown.baidu.com/aa8e4182d43b2a4ee3d5de303fcd6765550a8ad9010c0f596b3c4bf2c58cc47be2ba05fc840a8dfcc3e4bfaab13960c42029be928d93dcb213809f8c37646b6bbe08be05fd4bf1c9d566fec0e1067b8fc99c640bde5940107e9bfb2477608b0673dcc3c977024790b52510dcf69dc58b2c7d514c05762a05836ea24c43f64f1d14896ae34f00184f6254411a6e70738a");
                URL url = new URL(url_string);
                URLConnection connection = url.openConnection();
                // getContentLength returns -1 when the length is unknown. The download then counts
                // as unfinished until the end of the stream.
                int length = connection.getContentLength();
                info.totalByte = length < 0 ? Integer.MAX_VALUE : length;
                iStream = connection.getInputStream();
                long start_time = System.currentTimeMillis();
                // Each read call takes one byte, so the count and the speed update after every
                // byte.
                while ((iStream.read() != -1) && flag) {
                    info.hadfinishByte++;
                    long cur_time = System.currentTimeMillis();
                    // Zero elapsed milliseconds would mean dividing by zero, so reads within the
                    // first millisecond set the speed to 1000.
                    if ((cur_time - start_time) == 0) {
                        info.speed = 1000;
                    } else {
                        // The division is whole-number and is then scaled to one second: 5000
                        // bytes after 2000 ms gives 5000/2000 = 2, times 1000 = 2000 bytes per
                        // second.
                        info.speed = ((info.hadfinishByte) / ((cur_time - start_time)) * 1000);
                    }
                }
                // At the end of the stream the bytes read are the whole length. A loop stopped by
                // onStop marks the download as broken off (-1), which ends GetInfoThread's loop.
                info.totalByte = flag ? info.hadfinishByte : -1;
            } catch (Exception e) {
                e.printStackTrace();
                // A failed connection or read sets -1, which ends GetInfoThread's loop and makes
                // it post 257.
                info.totalByte = -1;
            } finally {
                if (iStream != null) {
                    try {
                        iStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    class GetInfoThread extends Thread {
        @Override
        public void run() {
            double sum = 0;
            double counter = 0;
            try {
                // The thread sleeps one second before each sample, so the first update comes after
                // a second. The average is the mean of all samples taken: speeds of 2048 and 4096
                // bytes per second average to 3072, which is sent as arg2 = 3 KB/s.
                while ((info.hadfinishByte < info.totalByte) && flag) {
                    Thread.sleep(1000);
                    sum += info.speed;
                    counter++;
                    int ave_speed = (int) (sum / counter);
                    Log.e("Test", "cur_speed:" + info.speed / 1024 + "KB/S" + " ave_speed:" + ave_speed / 1024);
                    Message msg = new Message();
                    // Both values go from bytes to KB per second by whole-number division by 1024
                    // before they are sent.
                    msg.arg1 = ((int) info.speed) / 1024;
                    msg.arg2 = ave_speed / 1024;
                    msg.what = 291;
                    handler.sendMessage(msg);
                }
                // Completion is reported only when every expected byte was counted and the screen
                // is still visible. Otherwise the test broke off.
                if ((info.hadfinishByte == info.totalByte) && flag) {
                    handler.sendEmptyMessage(256);
                } else {
                    handler.sendEmptyMessage(257);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
