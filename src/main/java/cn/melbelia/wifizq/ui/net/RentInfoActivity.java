/*
 * Shows a network's three rental packages, lets the user pick one with a duration and, for the
 * third, another device's MAC, then checks the choice, prices it and opens the payment screen
 * after a confirmation dialog. onGetBundle reads the extras, init fills the views and requests the
 * package list, and the request's success callback stores the list and each package's unit price.
 * When next is tapped, the chosen package is read from whichever check image is visible. The price
 * is that package's unit price times the picked duration. The end date is compared as text with
 * the broadband expiry.
 */
package cn.melbelia.wifizq.ui.net;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dialog.PickerDialog;
import cn.melbelia.wifizq.dto.WifiPackageDto;
import cn.melbelia.wifizq.utils.Constant;
import cn.melbelia.wifizq.utils.ToastUtils;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.DeviceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RentInfoActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_tc1)
    LinearLayout llTc1;
    @Bind(R.id.ll_tc2)
    LinearLayout llTc2;
    @Bind(R.id.ll_tc3)
    LinearLayout llTc3;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.iv_tc1)
    ImageView ivTc1;
    @Bind(R.id.iv_tc2)
    ImageView ivTc2;
    @Bind(R.id.iv_tc3)
    ImageView ivTc3;
    @Bind(R.id.tv_tc1_price)
    TextView tvTc1Price;
    @Bind(R.id.tv_tc1_time)
    TextView tvTc1Time;
    @Bind(R.id.tv_tc2_price)
    TextView tvTc2Price;
    @Bind(R.id.tv_tc2_time)
    TextView tvTc2Time;
    @Bind(R.id.tv_tc3_price)
    TextView tvTc3Price;
    @Bind(R.id.tv_tc3_time)
    TextView tvTc3Time;
    @Bind(R.id.tv_tc1_local)
    TextView tvTc1Local;
    @Bind(R.id.tv_tc2_local)
    TextView tvTc2Local;
    @Bind(R.id.tv_tc3_local_btn)
    TextView tvTc3LocalBtn;
    @Bind(R.id.tv_tc3_other_btn)
    TextView tvTc3OtherBtn;
    @Bind(R.id.tv_tc3_local)
    TextView tvTc3Local;
    @Bind(R.id.ll_tc3_local)
    LinearLayout llTc3Local;
    @Bind(R.id.ll_tc3_other)
    LinearLayout llTc3Other;
    @Bind(R.id.et_other_mac)
    EditText etOtherMac;
    @Bind(R.id.tv_tc1)
    TextView tvTc1;
    @Bind(R.id.tv_tc2)
    TextView tvTc2;
    @Bind(R.id.tv_tc3)
    TextView tvTc3;

    /**
     * The API is created once per activity, in the constructor, so it exists before any lifecycle
     * callback uses it.
     */
    private WifiApi wifiApi;
    /**
     * Filled only by a successful package request. btn_next refuses to continue while it is empty
     * and looks up the chosen package's id here.
     */
    private List<WifiPackageDto> mInfos;
    private String mNetName;
    private String mShareId;
    private String mId;
    private String mEndTime;
    private String mXuZhu;
    private String mLocalMac;
    private String mOtherMac;
    /**
     * The unit prices stay 0 until the response supplies a package of that type, so a missing
     * package yields money 0 and is rejected when next is tapped.
     */
    private float mTc1Price;
    /**
     * Read only when mCanChange is false, to preselect package 1, 2 or 3.
     */
    private int mPackageType;
    private float mTc2Price;
    private float mTc3Price;
    private boolean mCanChange;
    /**
     * Compared as a string with the computed end date, so it orders correctly only in the same
     * yyyy年MM月dd日 format.
     */
    private String mWbExpireDayStr;

    public RentInfoActivity() {
        wifiApi = Http.http.createApi(WifiApi.class);
    }

    /**
     * Every extra is optional. Missing strings become null, a missing packageType becomes 0 (which
     * selects no package), and canChange defaults to true.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        mId = bundle.getString("id");
        mNetName = bundle.getString("net_name");
        mEndTime = bundle.getString("end_time");
        mXuZhu = bundle.getString("xuzhu");
        mLocalMac = bundle.getString("localMac");
        mOtherMac = bundle.getString("otherMac");
        mPackageType = bundle.getInt("packageType");
        mShareId = bundle.getString("shareId");
        mCanChange = bundle.getBoolean("canChange", true);
        mWbExpireDayStr = bundle.getString("kd_end_time");//宽带到期时间
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_info;
    }

    /**
     * The order of steps matters here. mInfos is created before the request can fill it, and the
     * MAC watcher is installed before the preset other MAC is written, so that value is
     * reformatted by the watcher too.
     */
    @Override
    protected void init() {
        tvTitle.setText(R.string.net_detail);
        tvName.setText(mNetName);
        mInfos = new ArrayList<>();
        initListener();
        // With no MAC passed in, the device's own MAC is used. If that also fails, mLocalMac stays
        // empty and next is refused.
        if (CheckUtil.isNull(mLocalMac)) {
            mLocalMac = DeviceUtil.getLocalMacAddress();
        }
        if (!CheckUtil.isNull(mOtherMac)) {
            etOtherMac.setText(mOtherMac);
            // Making the field unfocusable stops the user editing a preset other MAC when changes
            // are not allowed.
            if (!mCanChange) {
                etOtherMac.setFocusable(false);
            }
        }
        tvTc1Local.setText(mLocalMac);
        tvTc2Local.setText(mLocalMac);
        tvTc3Local.setText(mLocalMac);
        tvEndTime.setText("宽带到期：" + mEndTime);
        if (!mCanChange) {
            setTcView();
        }
        // The package list is fetched only when a network id was passed, so without one mInfos
        // stays empty and next cannot proceed.
        if (!CheckUtil.isNull(mId)) {
            getPackageRequest();
        }
    }

    /**
     * Shows only the detail layout and check image of mPackageType. Any value other than 1, 2 or
     * 3, including the default 0, leaves all three hidden.
     */
    private void setTcView() {
        hideView();
        switch (mPackageType) {
            case 1:
                hideView();
                llTc1.setVisibility(View.VISIBLE);
                ivTc1.setVisibility(View.VISIBLE);
                break;
            case 2:
                hideView();
                llTc2.setVisibility(View.VISIBLE);
                ivTc2.setVisibility(View.VISIBLE);
                break;
            case 3:
                hideView();
                llTc3.setVisibility(View.VISIBLE);
                ivTc3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The watcher is also stored as the field's tag. afterTextChanged takes it from the tag,
     * removes it before rewriting the text so its own setText does not call it again, then adds
     * and tags it once more.
     */
    private void initListener() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etOtherMac.getTag() instanceof TextWatcher) {
                    etOtherMac.removeTextChangedListener(((TextWatcher) etOtherMac.getTag()));
                    // Colons are stripped before regrouping, so typing or deleting anywhere
                    // re-normalises the whole value, for example "aabbcc" becomes "AA:BB:CC".
                    etOtherMac.setText(formatMacString(etOtherMac.getText().toString().replace(":", "")));
                    // The caret is moved to the end, because setText would otherwise leave it at
                    // the start.
                    etOtherMac.setSelection(etOtherMac.getText().toString().trim().length());
                    etOtherMac.addTextChangedListener(this);
                    etOtherMac.setTag(this);
                }
            }
        };
        etOtherMac.addTextChangedListener(tw);
        etOtherMac.setTag(tw);
    }

    /**
     * Adds a colon after every odd index except the last and uppercases the result. For example,
     * "a1b2c" gives "A1:B2:C", and 12 hex digits give 17 characters, the length btn_next requires.
     */
    private String formatMacString(String macString) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < macString.length(); i++) {
            sb.append(macString.charAt(i));
            if ((i % 2) != 0 && i != macString.length() - 1) {
                sb.append(":");
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * A loading dialog covers the request and is dismissed on both paths. Null data leaves the
     * previous list and views as they were.
     */
    private void getPackageRequest() {
        loading.show();
        wifiApi.listPackage(mShareId, mId).enqueue(new CallBack<List<WifiPackageDto>>() {
            @Override
            public void success(List<WifiPackageDto> data) {
                loading.dismiss();
                if (data != null) {
                    mInfos.clear();
                    mInfos.addAll(data);
                    // Each package fills the row of its type, falling back to a default title when
                    // the content is empty. Types other than 1 to 3 are kept in mInfos but are not
                    // shown.
                    for (WifiPackageDto item : data) {
                        if (item.getType() == 1) {
                            if (CheckUtil.isNull(item.getContent())) {
                                tvTc1.setText("套餐一");
                            } else {
                                tvTc1.setText(item.getContent());
                            }
                            // The price labels differ per type: types 1 and 3 are priced per
                            // month, and type 2 per hour, matching the duration lists offered by
                            // the pickers.
                            tvTc1Price.setText("本机  " + item.getPrice() + "元/月");
                            mTc1Price = item.getPrice();
                        } else if (item.getType() == 2) {
                            if (CheckUtil.isNull(item.getContent())) {
                                tvTc2.setText("套餐二");
                            } else {
                                tvTc2.setText(item.getContent());
                            }
                            tvTc2Price.setText("本机  " + item.getPrice() + "元/小时");
                            mTc2Price = item.getPrice();
                        } else if (item.getType() == 3) {
                            if (CheckUtil.isNull(item.getContent())) {
                                tvTc3.setText("套餐三");
                            } else {
                                tvTc3.setText(item.getContent());
                            }
                            tvTc3Price.setText("含本机  " + item.getPrice() + "元/月");
                            mTc3Price = item.getPrice();
                        }
                    }
                }
            }

            @Override
            public void fail(int errorCode) {
                loading.dismiss();
                ToastUtils.showToast(context, errorCode);
            }
        });
    }

    /**
     * One handler serves every bound id and dispatches on view.getId().
     */
    @OnClick({R.id.btn_next, R.id.iv_back, R.id.tv_tc1, R.id.ll_tc1_time, R.id.tv_tc2, R.id.ll_tc2_time,
            R.id.tv_tc3, R.id.ll_tc3_time, R.id.tv_tc3_local_btn, R.id.tv_tc3_other_btn, R.id.tv_mac_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                if (mInfos == null || mInfos.size() == 0) {
                    showMessage("获取套餐信息失败");
                    return;
                }
                Bundle bundle = new Bundle();
                int position = -1;
                String timeLength = null;
                float money = 0;

                // The selection is taken from whichever check image is visible. The title toggles
                // keep at most one visible; if several were visible, the last check would win.
                if (ivTc1.getVisibility() == View.VISIBLE) {
                    bundle.putString("package", "套餐一");
                    position = 0;
                }
                if (ivTc2.getVisibility() == View.VISIBLE) {
                    bundle.putString("package", "套餐二");
                    position = 1;
                }
                if (ivTc3.getVisibility() == View.VISIBLE) {
                    bundle.putString("package", "套餐三");
                    position = 2;

                    // The length of 17 is 12 hex digits plus the 5 colons the formatter inserts.
                    // Only package three needs the other MAC.
                    if (etOtherMac.getText().toString().trim().length() != 17) {
                        showMessage("请输入合法的MAC地址");
                        return;
                    }
                }

                if (position == -1) {
                    showMessage("请选择套餐");
                    return;
                }
                if (CheckUtil.isNull(mLocalMac)) {
                    showMessage("获取本机MAC地址失败，请开启WiFi");
                    return;
                }
                // The duration label must hold a number followed by 月 or 小时, otherwise parseInt
                // throws. For example, a unit price of 20 with "3月" gives money 60.
                if (position == 0) {
                    money = mTc1Price * Integer.parseInt(tvTc1Time.getText().toString().replace("月", "").replace("小时",
                            ""));
                    timeLength = tvTc1Time.getText().toString();
                } else if (position == 1) {
                    money = mTc2Price * Integer.parseInt(tvTc2Time.getText().toString().replace("小时", "").replace("月",
                            ""));
                    timeLength = tvTc2Time.getText().toString();
                } else if (position == 2) {
                    money = mTc3Price * Integer.parseInt(tvTc3Time.getText().toString().replace("月", "").replace("小时",
                            ""));
                    timeLength = tvTc3Time.getText().toString();
                    bundle.putString("other_mac", etOtherMac.getText().toString().trim());
                }
                //比较时间
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd-HH");
                long current = System.currentTimeMillis();//获取当前系统时间
                String today = dateformat.format(current);
                // The split yields year, month, day and hour as strings at indexes 0 to 3.
                String[] hourtime = hourFormat.format(current).split("-");
                Log.e("test", "onClick: 当前日期=" + today);
                String rentEndTime = "";
                int duration = Integer.parseInt(timeLength.replace("小时", "").replace("月", ""));
                // Monthly packages add the duration to the current month and roll past 12 into the
                // next year, always adding one day. For example, month 11 plus 3 gives month 2 of
                // the following year.
                if (position != 1) {
                    if (Integer.parseInt(hourtime[1]) + duration > 12) {
                        rentEndTime = (Integer.parseInt(hourtime[0]) + 1) + "年"
                                + (Integer.parseInt(hourtime[1]) + duration - 12) + "月"
                                + (Integer.parseInt(hourtime[2]) + 1) + "日";
                    } else {
                        rentEndTime = hourtime[0] + "年"
                                + (Integer.parseInt(hourtime[1]) + duration) + "月"
                                + (Integer.parseInt(hourtime[2]) + 1) + "日";
                    }
                } else {
                    // The hourly package ends tomorrow when the current hour plus the duration
                    // passes 23, and today otherwise. For example, hour 21 plus 4 hours gives 25,
                    // which means the next day.
                    if (Integer.parseInt(hourtime[3]) + duration > 23) {
                        rentEndTime = hourtime[0] + "年" + Integer.parseInt(hourtime[1]) + "月"
                                + (Integer.parseInt(hourtime[2]) + 1) + "日";
                    } else {
                        rentEndTime = today;
                    }

                }
                try {
                    // Parsing and reformatting normalise the built text. The parse is lenient by
                    // default, so overflowing parts roll over (day 32 of month 1 becomes day 1 of
                    // month 2), and the month and day gain leading zeros, which the text
                    // comparison relies on.
                    Date date = dateformat.parse(rentEndTime);
                    long timeStamp = date.getTime();
                    rentEndTime = dateformat.format(timeStamp);
                    Log.e("test", "onClick: 租用到期時間 = " + rentEndTime);
                    Log.e("test", "onClick: 宽带到期時間 = " + mWbExpireDayStr);
                    // A missing broadband expiry also blocks the order, and so does an end date
                    // that sorts after it.
                    if (mWbExpireDayStr == null || rentEndTime.compareTo(mWbExpireDayStr) > 0) {
                        showMessage("租用日期超出了宽带到期时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Rejects a package whose unit price was never loaded or is zero or below.
                if (money <= 0) {
                    showMessage("此套餐无效，请选择其他套餐");
                    return;
                } else {
                    bundle.putString("net_name", tvName.getText().toString().trim());
                    bundle.putFloat("money", money);
                    bundle.putString("time_length", timeLength);
                    bundle.putString("local_mac", mLocalMac);
                    bundle.putString("wifiId", mId);
                }
                // The package is matched by its type (position + 1), whatever order the server
                // lists the packages in.
                String tcId = null;
                // The loop keeps the id of the last package of the chosen type, so duplicate types
                // resolve to the later entry.
                for (WifiPackageDto item : mInfos) {
                    if (item.getType() == position + 1) {
                        tcId = item.getId() + "";
                    }
                }
                if (tcId == null) {
                    showMessage("此套餐无效，请选择其他套餐");
                    return;
                } else {
                    bundle.putString("tcId", tcId);
                }
                // Nothing is opened until the user confirms. shareId is added to the shared bundle
                // only at that moment, and cancelling just closes the dialog.
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setMessage("网络会在24小时内开通")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bundle.putString("shareId", mShareId);
                                startActivity(bundle, RentPayInfoActivity.class);
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
                break;

            case R.id.tv_tc1:
                // Tapping a package does nothing when this is a renewal that may not be changed,
                // so the preselected package stays.
                if (CheckUtil.checkEqual("xuzhu", mXuZhu) && !mCanChange) {
                    return;
                }
                // Tapping a package title opens it and closes the others, while tapping the open
                // package closes it and leaves nothing selected.
                if (llTc1.getVisibility() != View.VISIBLE) {
                    hideView();
                    llTc1.setVisibility(View.VISIBLE);
                    ivTc1.setVisibility(View.VISIBLE);
                } else {
                    hideView();
                }
                break;
            case R.id.ll_tc1_time:
                // The monthly packages offer 1 to 12 months.
                List<String> tc1s = new ArrayList<>();
                for (int i = 1; i < 13; i++) {
                    tc1s.add(i + "月");
                }
                showPickerDialog(tvTc1Time, tc1s);
                break;
            case R.id.tv_tc2:
                if (CheckUtil.checkEqual("xuzhu", mXuZhu) && !mCanChange) {
                    return;
                }
                if (llTc2.getVisibility() != View.VISIBLE) {
                    hideView();
                    llTc2.setVisibility(View.VISIBLE);
                    ivTc2.setVisibility(View.VISIBLE);
                } else {
                    hideView();
                }
                break;
            case R.id.ll_tc2_time:
                List<String> tc2s = new ArrayList<>();
                // The hourly package offers 4 to 24 hours.
                for (int i = 4; i < 25; i++) {
                    tc2s.add(i + "小时");
                }
                showPickerDialog(tvTc2Time, tc2s);
                break;
            case R.id.tv_tc3:
                if (CheckUtil.checkEqual("xuzhu", mXuZhu) && !mCanChange) {
                    return;
                }
                if (llTc3.getVisibility() != View.VISIBLE) {
                    hideView();
                    llTc3.setVisibility(View.VISIBLE);
                    ivTc3.setVisibility(View.VISIBLE);
                } else {
                    hideView();
                }
                break;
            case R.id.ll_tc3_time:
                List<String> tc3s = new ArrayList<>();
                for (int i = 1; i < 13; i++) {
                    tc3s.add(i + "月");
                }
                showPickerDialog(tvTc3Time, tc3s);
                break;
            // These two buttons switch package three between the local MAC and the other-MAC
            // input, and swap their colours to show which one is active. The other-MAC length
            // check above applies whichever view is shown.
            case R.id.tv_tc3_local_btn:
                llTc3Other.setVisibility(View.GONE);
                llTc3Local.setVisibility(View.VISIBLE);
                tvTc3LocalBtn.setBackgroundResource(R.drawable.shape_btn_368ef2_blue);
                tvTc3OtherBtn.setBackgroundResource(R.drawable.shape_btn_eeeeee_gray);
                tvTc3LocalBtn.setTextColor(0xffffffff);
                tvTc3OtherBtn.setTextColor(0xff999999);
                break;
            case R.id.tv_tc3_other_btn:
                llTc3Local.setVisibility(View.GONE);
                llTc3Other.setVisibility(View.VISIBLE);
                tvTc3LocalBtn.setBackgroundResource(R.drawable.shape_btn_eeeeee_gray);
                tvTc3OtherBtn.setBackgroundResource(R.drawable.shape_btn_368ef2_blue);
                tvTc3OtherBtn.setTextColor(0xffffffff);
                tvTc3LocalBtn.setTextColor(0xff999999);
                break;
            case R.id.tv_mac_look:
                WebViewActivity.open(context, "MAC地址查询教程", Constant.MACAddressQueryTutorial);
                break;
        }
    }

    /**
     * The picked value is written into the given label only when the dialog reports request code
     * 1; any other code leaves the label unchanged.
     */
    private void showPickerDialog(final TextView tv, List<String> data) {
        PickerDialog dialog = new PickerDialog();
        dialog.setData(data);
        dialog.setListener(new PickerDialog.OnClickCallbackListener() {
            @Override
            public void onClickCallback(String data, int requestCode) {
                if (requestCode == 1) {
                    tv.setText(data);
                }
            }
        });
        dialog.show(getFragmentManager(), "tc_time");
    }


    /**
     * Hiding the check images clears the selection, because btn_next reads the chosen package only
     * from their visibility.
     */
    private void hideView() {
        llTc1.setVisibility(View.GONE);
        llTc2.setVisibility(View.GONE);
        llTc3.setVisibility(View.GONE);
        ivTc1.setVisibility(View.GONE);
        ivTc2.setVisibility(View.GONE);
        ivTc3.setVisibility(View.GONE);
    }
}
