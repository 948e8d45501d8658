/*
 * Shows where the user's device was located on a map and lets the user either confirm the device
 * was found or pay a reward. Every onResume calls getData, which stores the server status in
 * findStatusDto. onClick, submitOk and cancel then read that status. A found record shows the
 * location text and an interactive map; otherwise a reward button and a locked map are shown.
 * Confirming through the dialog calls submitOk, and a successful payment result calls cancel. On
 * success both leave only MainActivity and FindMyDeviceActivity open.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.FindDevApi;
import cn.melbelia.wifizq.baidu.AddressCallBack;
import cn.melbelia.wifizq.dto.FindStatusDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.ui.find.FindMyDeviceActivity;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;
import cn.melbelia.wifizq.widget.TipLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.tool.AppManager;
import com.library.utils.LogUtil;

public class AlreadyFindDeviceActivity extends BasicActivity {
    @Bind(R.id.btn_pay_or_find)
    Button btnPayOrFind;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.view_alpha)
    View viewAlpha;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.tv_finish_time)
    TextView tvFinishTime;
    BaiduMap mBaiduMap;
    /**
     * Created with the activity and released in onDestroy.
     */
    GeoCoder mSearch = GeoCoder.newInstance();
    private long id;
    /**
     * Only logs the address returned by reverse geocoding, or the failure.
     */
    AddressCallBack addressCallBack = new AddressCallBack() {
        @Override
        public void onSuccess(ReverseGeoCodeResult reverseGeoCodeResult) {
            LogUtil.simpleLog("根据经纬度获取地址=" + reverseGeoCodeResult.getAddress());
        }

        @Override
        public void onFailure() {
            LogUtil.simpleLog("根据经纬度获取地址失败=");
        }
    };
    private FindStatusDto findStatusDto;
    /**
     * Attached to the dialog's positive button, so confirming runs submitOk.
     */
    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            submitOk();
        }
    };

    /**
     * The id travels in the bundle under the key "id", which onGetBundle reads back.
     */
    public static void open(@NonNull BasicActivity activity, @NonNull long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        activity.startActivity(bundle, AlreadyFindDeviceActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is missing.
        id = bundle.getLong("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_already_find_device;
    }

    @Override
    protected void init() {
        tvTitle.setText("寻找我的设备");
        // mBaiduMap must be set before setMap, because setMap reads its UI settings.
        mBaiduMap = mMapView.getMap();
        // The map stays locked until getData confirms a found location.
        setMap(false);
        //重新加载
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
    }

    /**
     * Turns zoom gestures, pan gestures and the zoom buttons on or off together, so the map is
     * either fully interactive or fully fixed.
     */
    private void setMap(boolean enabled) {
        //缩放手势
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(enabled);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(enabled);
        //移动手势
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(enabled);
        //缩放按钮
        mMapView.showZoomControls(enabled);
    }

    /**
     * Back and cancel both clear the search record through cancel(). btn_next and the reward
     * branch open RewardPayMethodActivity with request code 1001, which onActivityResult checks.
     * These branches read findStatusDto, which getData fills; cancel() closes without it.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_pay_or_find, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                cancel();
                break;
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_next: {
                Bundle bundle = new Bundle();
                bundle.putDouble("amount", findStatusDto.getAmount());
                bundle.putLong("searchId", findStatusDto.getId());
                startForResult(bundle, 1001, RewardPayMethodActivity.class);
                break;
            }
            case R.id.btn_pay_or_find:
                // With isRecord 1 the device is already recorded as found, so the button asks for
                // confirmation. Any other value, such as 0, starts reward payment with the same
                // extras as btn_next.
                if (findStatusDto.getIsRecord() == 1) {
                    showTipDialog();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("amount", findStatusDto.getAmount());
                    bundle.putLong("searchId", findStatusDto.getId());
                    startForResult(bundle, 1001, RewardPayMethodActivity.class);
                }
                break;
        }
    }

    //显示提示
    public void showTipDialog() {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定找到了您的设备吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", confirmListener)
                .show();

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshes on every resume, including the return from the payment screen, so the buttons
        // always reflect the latest status.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each destroy call is guarded separately, so a failure in the map view still lets the
        // geocoder be destroyed.
        try {
            mMapView.onDestroy();
        } catch (Exception e) {

        }
        try {
            mSearch.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the loading state, then fetches the search status and fills the title texts, buttons
     * and map from it. A failure shows the network error view, whose reload button calls this
     * method again.
     */
    public void getData() {
        tipLayout.showLoading();
        Http.http.createApi(FindDevApi.class)
                .wifiStatus()
                .enqueue(new CallBack<FindStatusDto>() {
                    @Override
                    public void success(FindStatusDto response) {
                        findStatusDto = response;
                        // With isUpdate 1 the finish time is wrapped in a sentence saying the
                        // position is from that moment; otherwise the raw finish time is shown.
                        if (response.getIsUpdate() == 1) {
                            tvFinishTime.setText("这是" + findStatusDto.getFinishTime() + "时刻的位置");
                        } else {
                            tvFinishTime.setText(findStatusDto.getFinishTime());
                        }
                        if (response.getIsRecord() == 1) {
                            //找到了
                            if (response.getIsUpdate() == 1) {
                            }
                            tvTipMsg.setText(response.getLocation());
                            btnPayOrFind.setText("找到了我的设备");

                            viewAlpha.setVisibility(View.GONE);
                            //展示地图
                            BaiDuMapUtil.setCenterPoint(response.getLocLng(), response.getLocLat(), 12, mBaiduMap);
                            BaiDuMapUtil.addMarker(response.getLocLng(), response.getLocLat(), mBaiduMap, R.drawable.icon_add);
                            // Only a found device gets a map the user can move and zoom.
                            setMap(true);
                        } else {
                            //没找到
                            btnPayOrFind.setText("打赏");
                            tvTipMsg.setText("您的设备已成功定位，需要更精确信息，还请支持一\n下平台哦");

                            viewAlpha.setVisibility(View.GONE);
                            //展示地图
                            double offset = 0.000;
                            BaiDuMapUtil.setCenterPoint(response.getLocLng() + offset, response.getLocLat() + offset, 12, mBaiduMap);
                            BaiDuMapUtil.addMarker(response.getLocLng() + offset, response.getLocLat() + offset, mBaiduMap, R.drawable.icon_add);
                            // The location is shown but the map stays fixed.
                            setMap(false);
                        }
                        // Content is revealed only after every view has been filled.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showNetError();
                        setMap(false);
                    }
                });

    }

    //确认找到设备
    public void submitOk() {

        // The transparent loading view keeps the screen visible while blocking input during the
        // request.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(FindDevApi.class)
                .submitOk(findStatusDto.getId() + "")
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        // Closes every other activity except MainActivity and this one, then opens
                        // FindMyDeviceActivity and finishes this one. The back stack ends as
                        // MainActivity followed by FindMyDeviceActivity.
                        AppManager.getInstance().finishAllActivityExceptParamActivity(MainActivity.class, AlreadyFindDeviceActivity.class);
                        startActivity(null, FindMyDeviceActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the overlay is simply removed with no message, so the user
                        // can try again.
                        tipLayout.showContent();
                    }
                });
    }

    //清除查找记录
    public void cancel() {
        // Clears the search record by id. On success it navigates the same way as submitOk. Before
        // any status has loaded there is no record to clear, so the screen just closes.
        if (findStatusDto == null) {
            finish();
            return;
        }
        tipLayout.showLoadingTransparent();
        Http.http.createApi(FindDevApi.class)
                .clearSearch(findStatusDto.getId() + "")
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String response) {
                        AppManager.getInstance().finishAllActivityExceptParamActivity(MainActivity.class, AlreadyFindDeviceActivity.class);
                        startActivity(null, FindMyDeviceActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen (request 1001) clears the record. A
        // cancelled payment returns another result code and changes nothing here; onResume then
        // reloads the status.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            cancel();
        }
    }
}
