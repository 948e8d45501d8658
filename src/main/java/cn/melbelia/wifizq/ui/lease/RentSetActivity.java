/*
 * Two-step host for publishing or editing a Wi-Fi rental. init shows the location step built from
 * the launch bundle; replaceFragment hides that step and stacks the next one on the back stack,
 * and onBackPressed walks back from the second step before closing the screen. addRentWifiRequest
 * and updateRentWifiRequest show the loading dialog, post the fields through WifiApi, then close
 * the screen on success or show the state-code message on failure. Edit mode depends on the
 * "detail" extra read in onGetBundle, which init and the update request both read.
 */
package cn.melbelia.wifizq.ui.lease;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.WifiApi;
import cn.melbelia.wifizq.dto.AddWifiRentDto;
import cn.melbelia.wifizq.dto.LeaseDetailDto;

import com.library.activity.BasicActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.orhanobut.hawk.Hawk;

/**
 * 出租WiFi：第一步选择位置(SelectLocationFragment)，第二步填写出租信息(RentDetailSetFragment)。
 * 带"detail"(LeaseDetailDto)时为修改出租信息
 */
public class RentSetActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private Bundle mBundle;
    private LeaseDetailDto mLeaseDetailDto;
    private SelectLocationFragment mSelectLocationFragment;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The whole bundle is kept so the location step gets the same extras, "detail" included.
        mBundle = bundle;
        // Null when no "detail" extra was passed, meaning a new rental; updateRentWifiRequest
        // reads its id, so that method needs this to be set.
        mLeaseDetailDto = (LeaseDetailDto) bundle.getSerializable("detail");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_set;
    }

    @Override
    protected void init() {
        tvTitle.setText(mLeaseDetailDto != null ? R.string.modify_rent_wifi : R.string.rent_wifi);
        mSelectLocationFragment = SelectLocationFragment.newInstance(mBundle);
        // Added without a back-stack entry, so the location step is the base that back never pops.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, mSelectLocationFragment, "rent_set_step_first").commit();
    }

    /**
     * 显示下一步, 返回键回到上一步。上一步只是隐藏, 保留地图和已选的位置
     */
    public void replaceFragment(String tag, Fragment fragment) {
        // addToBackStack records the hide and the add together, so one pop removes the second step
        // and shows the first again. The tag must be "rent_set_step_second" for onBackPressed to
        // find the step and go back instead of closing.
        getSupportFragmentManager().beginTransaction()
                .hide(mSelectLocationFragment)
                .add(R.id.fl_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment second = fm.findFragmentByTag("rent_set_step_second");
        // If no fragment has that tag, or it exists but is not showing, the back press falls to
        // finish.
        if (second != null && second.isVisible()) {
            // 保存草稿
            ((RentDetailSetFragment) second).saveInputData();
            // The immediate pop runs now, so the location fragment is already shown again when
            // onResume is called on it below.
            fm.popBackStackImmediate();
            // 地图在下一步时被隐藏, 回来时重新显示
            mSelectLocationFragment.onResume();
        } else {
            // On the first step there is nothing to pop, so back closes the activity.
            finish();
        }
    }

    /**
     * 发布出租信息
     */
    public void addRentWifiRequest(String operator, String rate, String time, String lng, String lat, String ssid, String pwd,
                                   String mac, String locAddress, String selfUse, String rentUse, String province, String city) {
        // Dismissed again in both success and fail, so the dialog covers only the running request.
        loading.show();
        Http.http.createApi(WifiApi.class)
                .addRentWifi(operator, rate, time, lng, lat, ssid, pwd, mac, locAddress, selfUse, rentUse, province, city)
                .enqueue(new CallBack<AddWifiRentDto>() {
                    @Override
                    public void success(AddWifiRentDto response) {
                        loading.dismiss();
                        // The draft under "rent_info_save" is dropped only after a successful
                        // publish, so a failed request keeps it for another try.
                        Hawk.delete("rent_info_save");
                        showMessage("发布成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        // The screen stays open on failure, so the user can send again.
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }

    /**
     * 修改出租信息
     */
    public void updateRentWifiRequest(String operator, String rate, String time, String lng, String lat, String ssid, String pwd,
                                      String mac, String locAddress, String selfUse, String rentUse, String province, String city) {
        loading.show();
        Http.http.createApi(WifiApi.class)
                .updateRentWifi(operator, rate, time, lng, lat, ssid, pwd, mac, locAddress, selfUse, rentUse, province, city,
                        String.valueOf(mLeaseDetailDto.getId()))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        loading.dismiss();
                        // Unlike publishing, a saved edit leaves the stored draft in place.
                        showMessage("保存成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        showMessage(StateCode.getMessage(code));
                    }
                });
    }
}
