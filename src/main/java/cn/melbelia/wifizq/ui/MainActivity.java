/*
 * Hosts the app's five bottom tabs and drives location reporting. Checking a radio button swaps
 * fragments through replaceFragment, which creates each fragment once from its class name and
 * afterwards only shows or hides it; the mine tab first requires a stored session_id. After init
 * asks for location permission, each Baidu location fix updates the home fragment's city and,
 * while the activity is visible, uploads the position and a Wi-Fi scan. onResume and push events
 * call getData to refresh the unread badges, and EventBus events can queue a tab switch for the
 * next resume or force a logout.
 */
package cn.melbelia.wifizq.ui;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.AuthApi;
import cn.melbelia.wifizq.api.CommonApi;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dto.SubmitWifiDto;
import cn.melbelia.wifizq.dto.UnReadCountDto;
import cn.melbelia.wifizq.ui.find.FindFragment;
import cn.melbelia.wifizq.ui.home.HomeFragment;
import cn.melbelia.wifizq.ui.lease.LeaseFragment;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.ui.mine.MineFragment;
import cn.melbelia.wifizq.ui.net.NetFragment;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.utils.WifiAdmin;

import com.baidu.location.Address;
import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.DeviceUtil;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BasicActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Last unread message count from getData. It is written before UN_READ_MSG_COUNG is posted, so
     * subscribers to that event can read the new value here.
     */
    public static int unReadMstCount = 0;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_lease)
    RadioButton rbLease;
    @Bind(R.id.rb_net)
    RadioButton rbNet;
    @Bind(R.id.rb_find)
    RadioButton rbFind;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    @Bind(R.id.hasUnRead)
    View hasUnRead;
    @Bind(R.id.hasUnReadRent)
    View hasUnReadRent;
    /**
     * The tab whose fragment is currently shown. When the mine tab is refused for lack of a
     * session, this button is checked again.
     */
    private RadioButton curTab;

    /**
     * Time of the last back press that did not exit; null until the first press.
     */
    private Calendar preTime;
    /**
     * Last location fix and MAC address, kept so getData can resend the position later. The MAC
     * still contains its colons, which are stripped only when it is sent.
     */
    private String mLocalMac;
    private double mLat;
    private double mLng;
    private Address mAddress;
    /**
     * Set in init and onResume, cleared in onStop. Location fixes are submitted only while it is true.
     */
    private boolean mIsShow;

    private final int RC_LOCATION_PERMISSION = 101;
    private WifiApi wifiApi = Http.http.createApi(WifiApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onStop() {
        // Clearing mIsShow means later location fixes only update the stored fields and the city
        // label, and upload nothing.
        super.onStop();
        mIsShow = false;
    }

    BaiDuMapUtil.BaiDuLocationListener locationListener = new BaiDuMapUtil.BaiDuLocationListener() {
        @Override
        public void onSuccess(Address address, double lng, double lat) {
            // The fix is stored before the visibility check, so getData can resend it even if it
            // arrived while the activity was stopped. The city then goes to the home fragment
            // found under its class-name tag.
            mLat = lat;
            mLng = lng;
            mAddress = address;

            ((HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName())).setLocation(address.city);
            if (mIsShow) {
                // 位置提交
                mLocalMac = DeviceUtil.getLocalMacAddress();
                // A zero latitude or longitude is treated as no fix. The MAC is sent without
                // colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                if (!CheckUtil.isNull(mLocalMac) && lat != 0 && lng != 0) {
                    sendLocationMsg(address.address, lat, lng, mLocalMac.replaceAll(":", ""));
                    submitWifiListRequest(lat, lng);
                }
            }
        }

        @Override
        public void onFailure(int errorCode) {
            // Failures are only logged; no retry is made here.
            LogUtil.simpleLog(errorCode);
        }
    };


    @Override
    protected void init() {
        mIsShow = true;
        // curTab must point at a real button before the listener runs, since the mine branch
        // checks it again.
        curTab = rbHome;
        replaceFragment(HomeFragment.class.getName());

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                LogUtil.simpleLog("setOnCheckedChangeListener");
                switch (checkedId) {
                    case R.id.rb_home:
                        curTab = rbHome;
                        replaceFragment(HomeFragment.class.getName());
                        break;
                    case R.id.rb_lease:

                        curTab = rbLease;
                        replaceFragment(LeaseFragment.class.getName());
                        break;
                    case R.id.rb_net:
                        curTab = rbNet;
                        replaceFragment(NetFragment.class.getName());
                        break;
                    case R.id.rb_find:
                        curTab = rbFind;
                        replaceFragment(FindFragment.class.getName());
                        break;
                    case R.id.rb_mine:
                        // The mine tab opens only when Hawk holds a session_id whose string form
                        // passes CheckUtil.isNull; otherwise the login screen is started.
                        if (Hawk.contains("session_id") && !CheckUtil.isNull("" + Hawk.get("session_id"))) {
                            curTab = rbMine;
                            replaceFragment(MineFragment.class.getName());
                        } else {
                            // All buttons are cleared and the previous tab is checked again, so
                            // the bar does not stay on mine while the login screen opens.
                            resetStatus();
                            curTab.setChecked(true);
                            startActivity(null, LoginActivity.class);
                        }
                        break;


                }
            }
        });

        // Location is requested last, after the home fragment transaction has been committed,
        // because every fix casts the fragment found under HomeFragment's tag.
        requiresLocationPermission();

    }

    private void startLocation() {
        BaiDuMapUtil.startLocation(context, locationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the callback lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and run the @AfterPermissionGranted method again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    private void requiresLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // From API 19 the app-op is checked too, because the runtime permission can be granted
            // while the fine-location op is set to ignored.
            if (Build.VERSION.SDK_INT >= 19) {
                AppOpsManager manager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                int status = manager.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), getPackageName());
                // The user is sent to settings and location is not started.
                if (status == AppOpsManager.MODE_IGNORED) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle("未开启定位权限")
                            .setRationale("请开启定位权限")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .build()
                            .show();
                    return;
                }
            }
            // Already have permission, do the thing
            startLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请开启定位权限",
                    RC_LOCATION_PERMISSION, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_LOCATION_PERMISSION:
                // Do action after permission granted
                startLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only after a permanent denial. After an ordinary denial
        // nothing is shown and location is not started.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("未开启定位权限")
                    .setRationale("请开启定位权限")
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancle)
                    .build()
                    .show();
        }
    }

    /**
     * The tag doubles as the fragment's class name. A missing fragment is created by reflection,
     * which needs a public no-argument constructor, and is added to R.id.fragment under that tag.
     */
    protected void replaceFragment(String tag) {
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tempFragment == null) {
            try {
                Class<?> cls = Class.forName(tag);
                tempFragment = (Fragment) cls.newInstance();
                transaction.add(R.id.fragment, tempFragment, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each existing fragment whose tag matches is shown and the rest are hidden in the same
        // transaction. A fragment added just above is not yet in this list, and it stays visible
        // because it is never hidden.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragement = fragments.get(i);
                if (fragement.getTag().equals(tag)) {
                    transaction.show(fragement);
                } else {
                    transaction.hide(fragement);
                }
            }
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. A press at 1000 ms followed by one at 2500 ms
        // finishes the activity, but a second press at 3500 ms only shows the hint again and
        // restarts the window.
        if (preTime != null && Calendar.getInstance().getTimeInMillis() - preTime.getTimeInMillis() <= 2000) {
            finish();
        } else {
            showMessage("再按一次退出程序");
            preTime = Calendar.getInstance();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Set by EventBus events and consumed in onResume, so the tab switch happens on the next
     * resume rather than inside the event callback.
     */
    boolean setFind = false;
    boolean setHome = false;

    @Override
    public void onResume() {
        super.onResume();
        mIsShow = true;
        // Checking a button fires the group listener, which swaps the fragment. If both flags are
        // set, find wins and setHome stays true until a later resume.
        if (setFind) {
            radioGroup.check(R.id.rb_find);
            setFind = false;
        } else if (setHome) {
            radioGroup.check(R.id.rb_home);
            setHome = false;
        }
        // The badges are refreshed on every resume.
        getData();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        switch (eventCenter.getEventCode()) {
            case EventBusConst.SET_CURREN_LOCATION_FIND_FRAGMENT:
                setFind = true;
                break;
            case EventBusConst.SET_CURREN_LOCATION_HOME_FRAGMENT:
                setHome = true;
                break;
            case EventBusConst.RECEIVE_JPUSH_MESSAGE:
                getData();
                break;
            // Removing session_id makes the mine tab demand login again. CLEAR_TASK together with
            // NEW_TASK drops every activity in the task before the login screen opens.
            case CallBack.USER_SESS_EXPIRED:
                MainActivity.this.showMessage("登录信息过期，请重新登录");
                Hawk.delete("session_id");
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 发送用户定位信息
     *
     * @param latitude
     * @param longitude
     */
    public void sendLocationMsg(String address, double latitude, double longitude, String mac) {

        // Fire-and-forget: both the result and any failure code are ignored.
        Http.http.createApi(AuthApi.class).submitLocation(address, latitude, longitude, mac).
                enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {

                    }

                    @Override
                    public void fail(int code) {
                    }
                });
    }

    private void resetStatus() {
        rbHome.setChecked(false);
        rbLease.setChecked(false);
        rbNet.setChecked(false);
        rbFind.setChecked(false);
        rbMine.setChecked(false);
    }

    /**
     * Requests unread counts. The message badge shows when count is above zero and the rent badge
     * when wifiCount is; otherwise each badge is set to GONE. After notifying subscribers, it
     * resends the last stored location, if there is one, whether or not the activity is visible.
     */
    public void getData() {
        Http.http.createApi(CommonApi.class).countMsg().
                enqueue(new CallBack<UnReadCountDto>() {
                    @Override
                    public void success(UnReadCountDto response) {
                        unReadMstCount = response.getCount();
                        if (unReadMstCount > 0) {
                            hasUnRead.setVisibility(View.VISIBLE);
                        } else {
                            hasUnRead.setVisibility(View.GONE);
                        }
                        if (response.getWifiCount() > 0) {
                            hasUnReadRent.setVisibility(View.VISIBLE);
                        } else {
                            hasUnReadRent.setVisibility(View.GONE);
                        }
                        EventBus.getDefault().post(new EventCenter<>(EventBusConst.UN_READ_MSG_COUNG));
                        if (mLat != 0 && mLng != 0 && mAddress != null && mLocalMac != null) {
                            sendLocationMsg(mAddress.address, mLat, mLng, mLocalMac.replaceAll(":", ""));
                        }
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the badges keep their previous visibility.
                        LogUtil.simpleLog(StateCode.getMessage(code) + "code=" + code);
                    }
                });
    }


    /**
     * 提交周边可提供网络的信息到后台
     * 获取wifi列表
     * 数据封装
     */
    private void submitWifiListRequest(double lat, double lng) {
        // Nothing is scanned or sent when the Wi-Fi manager is absent or Wi-Fi is off.
        WifiAdmin mWifiAdmin = new WifiAdmin(context);
        if (mWifiAdmin.getWifiManager() != null && mWifiAdmin.getWifiManager().isWifiEnabled()) {
            mWifiAdmin.startScan();
            List<ScanResult> scanResults = mWifiAdmin.getWifiList();
            List<SubmitWifiDto> result = new ArrayList<>();
            for (ScanResult scanResult : scanResults) {
                // Networks with an empty SSID are skipped.
                if (CheckUtil.isNull(scanResult.SSID)) {
                    continue;
                }
                SubmitWifiDto dto = new SubmitWifiDto();
                // Pass is true only for networks that advertise neither WPA nor WEP. A
                // "[WPA2-PSK-CCMP]" entry contains "WPA" and so counts as locked.
                if (scanResult.capabilities.contains("WPA") || scanResult.capabilities.contains("WEP")) {
                    dto.setPass(false);
                } else {
                    dto.setPass(true);
                }
                // The BSSID is normalised like the device MAC, so "aa:bb:cc:dd:ee:ff" becomes
                // "AABBCCDDEEFF".
                dto.setMac(scanResult.BSSID.replace(":", "").toUpperCase());
                dto.setNetwSsid(scanResult.SSID);
                result.add(dto);
            }
            // The list is serialised to JSON and uploaded only when at least one named network
            // remains. Coordinates are sent as strings such as "30.5", and the response is
            // ignored.
            if (result.size() >= 1) {
                String wifiJson = JsonUtil.toJson(result);
                wifiApi.submitWifi(wifiJson, lat + "", lng + "").enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {

                    }

                    @Override
                    public void fail(int code) {

                    }
                });
            }
        }
    }

}
