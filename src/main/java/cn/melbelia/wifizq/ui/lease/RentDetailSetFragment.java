/*
 * Runs a form for publishing or editing a rented Wi-Fi listing, with operator, speed, device
 * counts, network name, password, router MAC address and expiry date. With a serialized detail in
 * the arguments it pre-fills that listing and saves changes. Without one, it restores a locally
 * stored draft and publishes a new listing. The connected Wi-Fi then overwrites the name and MAC
 * fields. The chosen speed sets a cap on total devices, and a background thread fetches a server
 * date that both the date picker and the expiry check use. On publish, the input is validated in a
 * fixed order, and the first failure shows a message and stops. A fully valid form is handed to
 * the host RentSetActivity as an add or an update.
 */
package cn.melbelia.wifizq.ui.lease;

import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.dto.LeaseDetailDto;
import cn.melbelia.wifizq.dto.RentInfoSaveDto;
import cn.melbelia.wifizq.ui.lease.wifiscan.NetworkUtil;
import cn.melbelia.wifizq.ui.login.LoginActivity;
import cn.melbelia.wifizq.utils.Constant;

import com.bigkoo.pickerview.TimePickerView;
import com.library.activity.BasicFragment;
import com.library.activity.WebViewActivity;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RentDetailSetFragment extends BasicFragment {

    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_net_rate)
    TextView tvNetRate;
    @Bind(R.id.et_myself_device_num)
    EditText etMyselfDeviceNum;
    @Bind(R.id.et_rent_device_num)
    EditText etRentDeviceNum;
    @Bind(R.id.et_net_name)
    EditText etNetName;
    @Bind(R.id.et_net_pwd)
    EditText etNetPwd;
    @Bind(R.id.et_mac_address)
    EditText etMacAddress;
    @Bind(R.id.tv_net_time)
    TextView tvNetTime;
    @Bind(R.id.cb_rule)
    CheckBox cbRule;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.btn_publish)
    Button btnPublish;

    /**
     * Operator labels shown in the picker; mOperatorInt is an index into this array, with -1
     * meaning none has been chosen yet.
     */
    private String[] mOperators = {"中国移动", "中国联通", "中国电信", "中国广电"};
    private int mOperatorInt = -1;

    /**
     * Non-null only in edit mode; its presence switches the button text, the submit call, and
     * whether a draft is saved.
     */
    private LeaseDetailDto mLeaseDetailDto;

    private String ssid;
    private String pwd;
    private String operator;
    private String rate;
    private String time, mac, selfUse, rentUse, lng, lat, locAddress, city, province;

    /**
     * mLimits is parallel to mNetRates, index for index: the device cap for a speed is the entry
     * at the same index. For example, "8M" at index 2 gives 5 and "50M" at index 6 gives 12.
     * mLimit starts at the first cap, 5, but tvLimit is only written once a speed is matched or
     * chosen.
     */
    private String[] mNetRates = {"2M", "4M", "8M", "10M", "12M", "20M", "50M", "100M", "200M"};
    private Integer[] mLimits = {5, 5, 5, 8, 8, 8, 12, 15, 20};
    private int mLimit = mLimits[0];
    private int mNetRateInt = -1;

    /**
     * init and getInputData read "detail", "lng", "lat", "locAddress", "city" and "province" from
     * the arguments, so callers should pass a bundle; a missing one gives empty arguments.
     */
    public static RentDetailSetFragment newInstance(Bundle bundle) {
        RentDetailSetFragment fragment = new RentDetailSetFragment();
        fragment.setArguments(bundle != null ? bundle : new Bundle());
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_rent_detail_set;
    }

    @Override
    protected void init() {
        // Edit mode copies each listing field into its view. The operator and speed indices are
        // then recovered by matching the shown text, because validation checks the indices, not
        // the text.
        mLeaseDetailDto = (LeaseDetailDto) getArguments().getSerializable("detail");
        if (mLeaseDetailDto != null) {
            // 有数据，编辑添加
            btnPublish.setText("保存");
            tvOperator.setText(mLeaseDetailDto.getWbOperator());
            tvNetRate.setText(mLeaseDetailDto.getWbRate());
            etMyselfDeviceNum.setText("" + mLeaseDetailDto.getSelfUse());
            etRentDeviceNum.setText("" + mLeaseDetailDto.getRentUse());
            etNetName.setText(mLeaseDetailDto.getNetwSsid());
            etNetPwd.setText(mLeaseDetailDto.getNetwPassword());
            etMacAddress.setText(mLeaseDetailDto.getMacAddr());
            tvNetTime.setText(mLeaseDetailDto.getWbExpireDayStr());

            for (int i = 0; i < mOperators.length; i++) {
                if (CheckUtil.checkEqual(mOperators[i], tvOperator.getText().toString().trim())) {
                    mOperatorInt = i;
                    break;
                }
            }
            for (int i = 0; i < mNetRates.length; i++) {
                // A stored rate matches with or without its "M" suffix. For example, "20" equals
                // "20M" with the M removed, so it gives index 5 and a cap of 8. If nothing
                // matches, the index stays -1 and publishing asks for a speed.
                if (CheckUtil.checkEqual(mNetRates[i], tvNetRate.getText().toString().trim()) || CheckUtil.checkEqual(mNetRates[i].replace("M", ""), tvNetRate.getText().toString().trim())) {
                    mNetRateInt = i;
                    mLimit = mLimits[mNetRateInt];
                    tvLimit.setText("/" + mLimit);
                    break;
                }
            }
        } else {
            // 无数据添加
            btnPublish.setText(R.string.publish);
            setViewData();
        }

        // 当前设备连接的WIFI
        if (NetworkUtil.isWifiConnected(context)) {
            WifiInfo wifiInfo = NetworkUtil.getWifiInfo(context);
            etNetName.setText(wifiInfo.getSSID().replace("\"", ""));
            try {
                etMacAddress.setText(NetworkUtil.macAddress(context).toUpperCase());
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        // The MAC watcher is attached only after all of the above setText calls, so values written
        // during init are not reformatted.
        initListener();
        getNetworkTimeRequest();
    }

    private void initListener() {
        // The watcher keeps the MAC field in colon-separated form as the user types. It strips
        // every colon, regroups the characters in pairs, upper-cases them and moves the cursor to
        // the end. It removes itself before its own setText and re-adds itself afterwards, because
        // otherwise that setText would fire afterTextChanged again without end. The tag holds the
        // watcher so it can find itself, and the instanceof check skips all work if no watcher is
        // stored there.
        TextWatcher macInputLis = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etMacAddress.getTag() instanceof TextWatcher) {
                    etMacAddress.removeTextChangedListener((TextWatcher) etMacAddress.getTag());
                    etMacAddress.setText(formatMacString(etMacAddress.getText().toString().replace(":", "")));
                    etMacAddress.setSelection(etMacAddress.getText().toString().trim().length());
                    etMacAddress.addTextChangedListener(this);
                    etMacAddress.setTag(this);

                }
            }
        };

        etMacAddress.addTextChangedListener(macInputLis);
        etMacAddress.setTag(macInputLis);
    }

    /**
     * A colon follows every odd index except the last. For example, "aabbc" becomes "AA:BB:C", and
     * twelve hex digits become the 17-character form "AA:BB:CC:DD:EE:FF" that publishing requires.
     */
    private String formatMacString(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            sb.append(s.charAt(i));
            if (i % 2 != 0 && i != s.length() - 1) {
                sb.append(":");
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * A single handler serves every bound view and dispatches on view id.
     */
    @OnClick({R.id.ll_operator, R.id.tv_money_rule, R.id.btn_publish, R.id.tv_mac_help, R.id.ll_net_rate, R.id.ll_net_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_operator:
                // 移动运营商
                showOperatorDialog();
                break;
            case R.id.tv_money_rule:
                // 收益规则
                WebViewActivity.open(context, "WiFi变现收益规则", UseTutorialApi.WIFI_RENT_RULE);
                break;
            // Publishing requires a stored "session_id"; without one, the login screen opens and
            // nothing is validated or sent.
            case R.id.btn_publish:
                // 提交
                if (!Hawk.contains("session_id") || CheckUtil.isNull("" + Hawk.get("session_id"))) {
                    // 未登录，去登陆
                    startActivity(null, LoginActivity.class);
                } else {
                    // 已经登陆了，提交数据
                    addPublishRequest();
                }
                break;
            case R.id.tv_mac_help:
                // MAC地址查询教程
                WebViewActivity.open(context, "路由器MAC地址查询教程", Constant.MACAddressQueryTutorial);
                break;

            case R.id.ll_net_rate:
                // 网络速率
                showNetRateDialog();
                break;

            case R.id.ll_net_time:
                // 网络时间
                showTimePickView();
                break;
        }
    }

    private Date mSelectDate;//选中的时间
    private Date mDate;//网络时间

    /**
     * The picker opens on mDate. That is the fetched server date when the thread has finished, or
     * otherwise the device date, which is then kept in mDate for later use.
     */
    private void showTimePickView() {
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (mDate == null) {
            mDate = new Date();
        }
        pvTime.setTime(mDate);
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.show();
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // mSelectDate is stored, but submission reads the formatted text from tvNetTime
                // instead.
                mSelectDate = date;
                String dateStr = DateUtil.parseToString(date, "yyyy-MM-dd");
                tvNetTime.setText(dateStr);
            }
        });
    }


    /**
     * Fetches the current date from a web server's response headers on a background thread, so the
     * expiry check does not rely only on the device clock. Until the thread finishes, mDate may
     * still be null.
     */
    private void getNetworkTimeRequest() {
        new Thread() {
            public void run() {
                {
                    URL url = null;
                    // This sets the default time zone for the whole process, not just this thread,
                    // so formatting that uses the default zone sees GMT+8 afterwards.
                    TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
                    try {
                        // The page whose Date header is read; setting wifizq.timeUrl points it elsewhere.
                        url = new URL(System.getProperty("wifizq.timeUrl", "http://www.baidu.com"));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        URLConnection uc = url.openConnection();
                        uc.connect();
                        // getDate reads the response's Date header as epoch milliseconds; it
                        // returns 0 when the header is absent, which would give the 1970 epoch.
                        // Any connection failure leaves mDate unchanged.
                        mDate = new Date(uc.getDate());

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();
    }

    /**
     * Reads every input into fields first, then checks them in order. The first failing check
     * shows its message and returns, so at most one message appears per tap.
     */
    private void addPublishRequest() {
        getInputData();
        if (mOperatorInt == -1) {
            // 未选择运营商
            showMessage(getString(R.string.please_select_operator));
        } else if (mNetRateInt == -1) {
            // 未选择网速提示
            showMessage(getString(R.string.please_select_rate));
        } else if (CheckUtil.isNull(selfUse)) {
            // 输入自用个数提示
            showMessage(getString(R.string.input_self_use_num_tip));
        } else if (CheckUtil.isNull(rentUse)) {
            // 输入出租个数提示
            showMessage(getString(R.string.input_rent_num_tip));
        } else if (Integer.parseInt(rentUse) + Integer.parseInt(selfUse) > mLimit) {
            // 数量超过限制
            showMessage("自用设备数量和出租设备数量的总和超过了限制");
        } else if (CheckUtil.isNull(ssid)) {
            // 输入网络名称提示
            showMessage(getString(R.string.please_input_net_name));
        } else if (CheckUtil.isNull(mac)) {
            // 输入MAC地址提示
            showMessage(getString(R.string.please_input_mac_address));
        } else if (mac.length() < 17) {
            // 非法的MAC地址
            showMessage("请输入合法的MAC地址");
        } else if (CheckUtil.isNull(time)) {
            // 输入网络到期时间提示
            showMessage(getString(R.string.select_net_date));
        } else {
            // Both dates are zero-padded yyyy-MM-dd strings, so string order matches date order.
            // An expiry equal to today passes, while any earlier day is rejected. Without the
            // network date, the device date is today, as in the picker.
            if (mDate == null) {
                mDate = new Date();
            }
            String compareStr = DateUtil.parseToString(mDate, "yyyy-MM-dd");
            int compareTime = compareStr.compareTo(time);
            if (compareTime > 0) {
                showMessage("您选择的时间已过期");
                return;
            }

            // Rule consent is checked last, after the date, so an expired date is reported even
            // when the box is unchecked.
            if (!cbRule.isChecked()) {
                showMessage("请同意" + getString(R.string.wifi_money_rule));
            } else {
                // 数据准备完毕，上传数据到服务器
                if (mLeaseDetailDto != null) {
                    // 修改数据提交
                    ((RentSetActivity) getActivity()).updateRentWifiRequest(operator, rate, time, lng, lat, ssid, pwd, mac, locAddress, selfUse, rentUse, province, city);
                } else {
                    // 添加数据提交
                    ((RentSetActivity) getActivity()).addRentWifiRequest(operator, rate, time, lng, lat, ssid, pwd, mac, locAddress, selfUse, rentUse, province, city);
                }
            }
        }
    }

    /**
     * Location values come from the fragment arguments rather than the form. A missing key yields
     * null for that value.
     */
    private void getInputData() {
        ssid = etNetName.getText().toString().trim();
        pwd = etNetPwd.getText().toString().trim();
        operator = tvOperator.getText().toString().trim();
        rate = tvNetRate.getText().toString().trim();
        time = tvNetTime.getText().toString().trim();
        mac = etMacAddress.getText().toString().trim();
        selfUse = etMyselfDeviceNum.getText().toString().trim();
        rentUse = etRentDeviceNum.getText().toString().trim();
        lng = getArguments().getString("lng");
        lat = getArguments().getString("lat");
        locAddress = getArguments().getString("locAddress");
        city = getArguments().getString("city");
        province = getArguments().getString("province");
    }

    /**
     * 选择 网速 dialog
     */
    private void showNetRateDialog() {

        // A one-element array lets the item listener record the tapped index inside the anonymous
        // class. The list always opens on the first item, and confirming without a tap picks index
        // 0. Cancel leaves the current speed and cap unchanged.
        final int[] checkPosition = {0};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(mNetRates, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPosition[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index, the shown rate and the cap are updated together, so mLimit
                        // always follows the confirmed speed.
                        mNetRateInt = checkPosition[0];
                        tvNetRate.setText(mNetRates[checkPosition[0]]);

                        mLimit = mLimits[mNetRateInt];
                        tvLimit.setText("/" + mLimit);
                    }
                })
                .create().show();

    }

    /**
     * 选择 运营商 dialog
     */
    private void showOperatorDialog() {
        // Same pattern as the speed dialog, and only the operator index and label change on
        // confirm.
        final int[] checkPosition = {0};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(mOperators, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPosition[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mOperatorInt = checkPosition[0];
                        tvOperator.setText(mOperators[checkPosition[0]]);
                    }
                })
                .create().show();

    }

    /**
     * Only add mode stores a draft, under "rent_info_save". Edit mode never overwrites it with a
     * listing's values. A later add-mode init restores this draft through setViewData.
     */
    public void saveInputData() {
        if (mLeaseDetailDto == null) {
            getInputData();
            RentInfoSaveDto dto = new RentInfoSaveDto(ssid, pwd, operator, rate, time, mac, selfUse, rentUse, lng, lat, locAddress, city, province);
            Hawk.put("rent_info_save", dto);
        }
    }

    /**
     * Restores a draft saved by saveInputData and rebuilds the operator and speed indices the same
     * way edit mode does. With no draft stored, the form stays empty and both indices remain -1.
     */
    private void setViewData() {
        RentInfoSaveDto dto = Hawk.get("rent_info_save");
        if (dto != null) {
            tvOperator.setText(dto.operator);
            tvNetRate.setText(dto.rate);
            etMyselfDeviceNum.setText(dto.selfUse + "");
            etRentDeviceNum.setText("" + dto.rentUse);
            etNetName.setText(dto.ssid);
            etNetPwd.setText(dto.pwd);
            etMacAddress.setText(dto.mac);
            tvNetTime.setText(dto.time);

            for (int i = 0; i < mOperators.length; i++) {
                if (CheckUtil.checkEqual(mOperators[i], tvOperator.getText().toString().trim())) {
                    mOperatorInt = i;
                    break;
                }
            }
            for (int i = 0; i < mNetRates.length; i++) {
                if (CheckUtil.checkEqual(mNetRates[i], tvNetRate.getText().toString().trim()) || CheckUtil.checkEqual(mNetRates[i].replace("M", ""), tvNetRate.getText().toString().trim())) {
                    mNetRateInt = i;
                    mLimit = mLimits[mNetRateInt];
                    tvLimit.setText("/" + mLimit);
                    break;
                }
            }
        }
    }
}
