/*
 * Runs the settings screen: it loads three on/off preferences from the server into switches, saves
 * each switch change back, checks for a newer app version, opens the system Wi-Fi settings, and
 * logs the user out. init wires the reload button and the switch listeners, then calls getSetData.
 * Each switch tap stores its key in the shared name field before calling setSetting, which reads
 * that field and writes value. Network results come back through CallBack objects that move
 * tipLayout between loading, content and error states. Logging out goes through a confirmation
 * dialog whose listener closes other screens and removes the stored session.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.CommonApi;
import cn.melbelia.wifizq.api.SettingApi;
import cn.melbelia.wifizq.dto.SettingDto;
import cn.melbelia.wifizq.dto.SettingResultDto;
import cn.melbelia.wifizq.dto.VersionDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.DeviceUtil;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BasicActivity {
    /**
     * These are the server-side keys for the three switches: getSetData matches incoming entries
     * against them, and setSetting sends one of them with the new value.
     */
    private static final String SMS_NOTICE = "sms_notice";
    private static final String FREE_WIFI_NOTICE = "free_wifi_notice";
    private static final String INSTANCE_WIFI = "instance_wifi";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_set_default_link_tool)
    TextView tvSetDefaultLinkTool;
    @Bind(R.id.switch_push_set)
    Switch switchPushSet;
    @Bind(R.id.switch_start_out_tip)
    Switch switchStartOutTip;
    @Bind(R.id.switch_time_control)
    Switch switchTimeControl;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.tv_check_new_version)
    TextView tvCheckNewVersion;
    @Bind(R.id.tv_log_out)
    TextView tvLogOut;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Runs only when the logout dialog's positive button is pressed.
     */
    DialogInterface.OnClickListener comfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Other screens close first so that, once this one finishes, MainActivity is the one
            // left; the SET_CURREN_LOCATION_HOME_FRAGMENT event is then posted to subscribers.
            AppManager.getInstance().finishAllActivityExceptParamActivity(MainActivity.class, SettingActivity.class);
            EventBus.getDefault().post(new EventCenter<>(EventBusConst.SET_CURREN_LOCATION_HOME_FRAGMENT));
            // This removes the stored session_id from Hawk storage. The empty alias is then sent
            // to JPush, and the callback only logs when the result code is 0.
            Hawk.delete("session_id");
            JPushInterface.setAlias(context, "", new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {
                    if (responseCode == 0) {
                        LogUtil.simpleLog("极光设置别名null");
                    }
                }
            });
            finish();
        }
    };
    /**
     * name and value are shared state between the switch listeners and setSetting: a listener sets
     * name to the tapped switch's key, and setSetting overwrites value from that switch's checked
     * state before sending.
     */
    String name =SMS_NOTICE;
    String value = "true";

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        tvTitle.setText("设置");

        // On network error the overlay's reload button reruns the initial load.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getSetData();
            }
        });
        // A Switch flips its checked state before its click listener runs, so setSetting reads the
        // new state, not the old one.
        switchPushSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = SMS_NOTICE;
                setSetting();
            }
        });

        switchStartOutTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               name = FREE_WIFI_NOTICE;
                setSetting();
            }
        });

        switchTimeControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = INSTANCE_WIFI;
                setSetting();
            }
        });
        getSetData();
    }

    @OnClick({R.id.iv_back, R.id.tv_set_default_link_tool, R.id.tv_about, R.id.tv_check_new_version, R.id.tv_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_set_default_link_tool:
                clearDefaultAndSet();
                break;
            case R.id.tv_about:
                startActivity(null, AboutActivity.class);
                break;
            case R.id.tv_check_new_version:
                checkVersion();
                break;
            case R.id.tv_log_out:
                showExitTipDialog();
                break;
        }
    }

    /**
     * Enables the FakeActivity component, launches the system Wi-Fi settings action, then puts the
     * component back to its manifest default state. startActivity only queues the launch, so the
     * reset runs right away rather than after the user leaves the settings screen. DONT_KILL_APP
     * keeps the state changes from stopping this app's process.
     */
    public void clearDefaultAndSet() {
        PackageManager pm = getPackageManager();
        String packName = getPackageName();
        String cls = FakeActivity.class.getName();
        ComponentName cm = new ComponentName(packName, cls);
        Intent it = new Intent(Settings.ACTION_WIFI_SETTINGS);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        pm.setComponentEnabledSetting(cm, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        startActivity(it);
        pm.setComponentEnabledSetting(cm, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }

    private void showExitTipDialog() {
        new AlertDialog.Builder(this)
                .setMessage("您确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", comfirmListener)
                .create()
                .show();
    }

    /**
     * Offers an update when the server reports a newer version; url is final so the button's
     * listener can use it.
     */
    public void showNewVersionTipDialog(final String url, String newVersionName, String content) {
        new AlertDialog.Builder(this)
                .setTitle("发现新版本：" + newVersionName)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An unusable url only shows a message; otherwise ACTION_VIEW hands the
                        // address to whatever app handles that URI.
                        if (CheckUtil.isNull(url)) {
                            showMessage("下载地址不可用");
                        } else {
                            Uri content_url = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                            startActivity(intent);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 检查最新版本
     */
    public void checkVersion() {
        // The transparent loading state covers the screen during the request; both callbacks
        // return tipLayout to content before reacting.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CommonApi.class)
                .check(DeviceUtil.getVesion(this), 0)
                .enqueue(new CallBack<VersionDto>() {
                    @Override
                    public void success(VersionDto response) {
                        tipLayout.showContent();
                        LogUtil.simpleLog("当前版本=" + DeviceUtil.getVesion(context) + "服务器版本=" + response.getVersionCode());
                        // Only a strictly higher server version code counts as new. With a local
                        // code of 12, a server code of 13 opens the update dialog, while 12 or
                        // lower shows the already-latest tip.
                        if (response.getVersionCode() > DeviceUtil.getVesion(context)) {
                            showNewVersionTipDialog(response.getUrl(), response.getVersion(), response.getContent());
                        } else {
                            showTipDialog(getString(R.string.current_is_final_version));
                        }
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }

                });
    }

    /**
     * Fills the three switches from the server's key/value list, showing a full loading state
     * first and the network error view on failure.
     */
    public void getSetData() {
        tipLayout.showLoading();
        Http.http.createApi(SettingApi.class)
                .getSetting()
                .enqueue(new CallBack<List<SettingDto>>() {
                    @Override
                    public void success(List<SettingDto> response) {
                        tipLayout.showContent();
                        // No saved settings means all three switches start on.
                        if (response == null || response.size() == 0) {
                            switchStartOutTip.setChecked(true);
                            switchTimeControl.setChecked(true);
                            switchPushSet.setChecked(true);
                            return;
                        }
                        for (int i = 0; i < response.size(); i++) {
                            SettingDto dto = response.get(i);
                            LogUtil.simpleLog("value=" + dto.getCValue());
                            if (SMS_NOTICE.equals(dto.getCKey())) {
                                // Only the exact string false turns a switch off; true, any other
                                // text or a null value turns it on. Entries with other keys are
                                // skipped, and when a key repeats, the later entry wins.
                                switchPushSet.setChecked(("false".equals(dto.getCValue()) ? false : true));
                            } else if (FREE_WIFI_NOTICE.equals(dto.getCKey())) {
                                switchStartOutTip.setChecked(("false".equals(dto.getCValue()) ? false : true));
                            } else if (INSTANCE_WIFI.equals(dto.getCKey())) {
                                switchTimeControl.setChecked(("false".equals(dto.getCValue()) ? false : true));
                            }
                        }
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                    }

                });
    }
    /**
     * Sends the tapped switch's new state to the server and, on failure, flips that switch back to
     * its state before the tap.
     */
    public void setSetting() {
        // The tapped switch's name, kept for this request's callbacks while the field moves on.
        final String name = this.name;
        // value becomes true or false from the switch whose key is in name; for example, turning
        // the push switch off sends sms_notice with false.
        if (SMS_NOTICE.equals(name)) {
            value = switchPushSet.isChecked() ? "true" : "false";
        } else if (FREE_WIFI_NOTICE.equals(name)) {
            value=switchStartOutTip.isChecked() ? "true" : "false";
        } else if (INSTANCE_WIFI.equals(name)) {
            value=switchTimeControl.isChecked() ? "true" : "false";
        }

        Http.http.createApi(SettingApi.class)
                .setSetting(name, value)
                .enqueue(new CallBack<SettingResultDto>() {
                    @Override
                    public void success(SettingResultDto response) {
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                        // Reverting inverts the switch's current checked state, undoing the tap
                        // that started this request.
                        if (SMS_NOTICE.equals(name)) {
                            switchPushSet.setChecked((switchPushSet.isChecked() ? false : true));
                        } else if (FREE_WIFI_NOTICE.equals(name)) {
                            switchStartOutTip.setChecked((switchStartOutTip.isChecked() ? false : true));
                        } else if (INSTANCE_WIFI.equals(name)) {
                            switchTimeControl.setChecked((switchTimeControl.isChecked() ? false : true));
                        }
                    }

                });
    }
}
