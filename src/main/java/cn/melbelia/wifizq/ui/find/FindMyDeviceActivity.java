/*
 * Shows the progress of a find-my-device request and offers the next step for each state. getData
 * runs on every resume, on a successful return from WriteMacAddrActivity, on a reload tap and on a
 * push-message event. It fetches the status into findCode and calls initUIByFindStatus to restyle
 * the message and both buttons. onClick reads the same findCode to decide what each button does.
 * isReceiveMsg is set by the push event and makes the next success state open
 * AlreadyFindDeviceActivity once.
 */
package cn.melbelia.wifizq.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.FindDevApi;
import cn.melbelia.wifizq.dto.FindStatusDto;
import cn.melbelia.wifizq.enums.FindDeviceStatusEnum;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.ui.mine.welfare.AlreadyFindDeviceActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class FindMyDeviceActivity extends BasicActivity {
    /**
     * onActivityResult refreshes only for this code, and only when the result is RESULT_OK.
     */
    private static final int REQUEST_CODE_MAC = 110;
    /**
     * Message text per state; FIND_PRE and FIND_FAILURE hold identical text, and only the buttons
     * tell those two states apart.
     */
    public static String FIND_PRE = "支持注册用户的设备定位\n" +
            "信息会在福利栏中显示";
    public static String FIND_ING = "支持注册用户的设备定位\n" +
            "信息会在福利栏中显示，请耐心等待";
    public static String FIND_FAILURE = "支持注册用户的设备定位\n" +
            "信息会在福利栏中显示";
    public static String FIND_SUCCESS = "支持注册用户的设备定位\n" +
            "信息已在福利栏中";
    public static String FIND_PRE_TOP_BTN = "寻找我的设备";
    public static String FIND_ING_TOP_BTN = "寻找中...";
    public static String FIND_FAILURE_TOP_BTN = "寻找失败...";
    public static String FIND_PRE_BOTTOM_BTN = "";
    public static String FIND_ING_BOTTOM_BTN = "回到首页";
    public static String FIND_FAILURE_BOTTOM_BTN = "再次寻找我的设备";
    public static String FIND_SUCCESS_BOTTOM_BTN = "查看";
    public static String FIND_SUCCESS_TOP_BTN=null;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.btn_top)
    Button btnTop;
    @Bind(R.id.btn_bottom)
    Button btnBottom;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

//    当前找设备状态，默认待找状态
    private int findCode = FindDeviceStatusEnum.FIND_PRE_CODE.getCode();
//    是否收到消息
    private boolean isReceiveMsg=false;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_find_my_device;
    }

    /**
     * Shows the pending look before the first response arrives. The reload click on tipLayout is
     * the retry path after a network error.
     */
    @Override
    protected void init() {
        tvTitle.setText("寻找我的设备");
        tvMsg.setText(FIND_PRE);
        btnTop.setText(FIND_PRE_TOP_BTN);
        btnTop.setBackgroundResource(R.drawable.selector_green_btn);
        btnBottom.setVisibility(View.INVISIBLE);
//        默认待找
        btnTop.setEnabled(true);

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
    }

    /**
     * Refetches every time the screen comes back to the front, so a state changed on another
     * screen shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * 根据状态 设置界面
     */
    private void initUIByFindStatus() {
        switch (FindDeviceStatusEnum.getEnumByCode(findCode)) {
            case FIND_PRE_CODE:
//                待查找
                tvMsg.setText(FIND_PRE);
                btnTop.setText(FIND_PRE_TOP_BTN);
                btnTop.setBackgroundResource(R.drawable.selector_green_btn);
                btnBottom.setVisibility(View.INVISIBLE);
                btnTop.setEnabled(true);
                btnTop.setVisibility(View.VISIBLE);
                break;
            case FIND_ING_CODE:
//                查找中...
                tvMsg.setText(FIND_ING);
                btnTop.setText(FIND_ING_TOP_BTN);
                btnTop.setBackgroundResource(R.drawable.selector_gray_btn);
                btnBottom.setBackgroundResource(R.drawable.selector_green_btn);
                btnBottom.setText(FIND_ING_BOTTOM_BTN);
                btnBottom.setVisibility(View.VISIBLE);
                btnTop.setEnabled(false);
                btnTop.setVisibility(View.VISIBLE);
                break;
            case FIND_FAILURE_CODE:
//                查找失败...
                tvMsg.setText(FIND_FAILURE);
                btnTop.setText(FIND_FAILURE_TOP_BTN);
                btnTop.setBackgroundResource(R.drawable.selector_red2_btn);
                btnBottom.setBackgroundResource(R.drawable.selector_green_btn);
                btnBottom.setText(FIND_FAILURE_BOTTOM_BTN);
                btnBottom.setVisibility(View.VISIBLE);
                btnTop.setEnabled(false);
                btnTop.setVisibility(View.VISIBLE);
                break;
            case FIND_SUCCESS_CODE:
                tvMsg.setText(FIND_SUCCESS);
                // In the success state the top button is hidden and the bottom button becomes the
                // only action, the one that opens the details.
                btnTop.setVisibility(View.INVISIBLE);
                btnBottom.setText(FIND_SUCCESS_BOTTOM_BTN);
                btnBottom.setBackgroundResource(R.drawable.selector_green_btn);
                btnBottom.setVisibility(View.VISIBLE);
//                已找到，且收到推送消息
                if (isReceiveMsg){
//                    重置
                    isReceiveMsg=false;
                    // Skips the launch when AppManager already tracks an
                    // AlreadyFindDeviceActivity, so a second copy isn't stacked.
                    if (!AppManager.getInstance().containActivity(AlreadyFindDeviceActivity.class)){
                        startActivity(null, AlreadyFindDeviceActivity.class);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.btn_top, R.id.btn_bottom,R.id.iv_back})
    public void onClick(View v) {
        // The top button acts only in the pending state. It is disabled while searching and after
        // a failure, and hidden on success, so the other states need no case here.
        switch (v.getId()) {
            case R.id.btn_top:
                switch (FindDeviceStatusEnum.getEnumByCode(findCode)) {
                    case FIND_PRE_CODE:
                        // Started for a result, so returning with RESULT_OK triggers an immediate
                        // refresh through onActivityResult.
                        startForResult(null, REQUEST_CODE_MAC,WriteMacAddrActivity.class);
                        break;
                }
                break;
            case R.id.btn_bottom:
                switch (FindDeviceStatusEnum.getEnumByCode(findCode)) {
                    case FIND_ING_CODE:
//                        保留首页和当前页面，关闭其他页面
                        AppManager.getInstance().finishAllActivityExceptParamActivity(MainActivity.class,FindMyDeviceActivity.class);
//                        切换到首页
                        EventBus.getDefault().post(new EventCenter<>(EventBusConst.SET_CURREN_LOCATION_HOME_FRAGMENT));
                        finish();
                        break;
                    case FIND_FAILURE_CODE:
                        // A plain start here, unlike the pending case, so no result comes back;
                        // the refresh happens in onResume when the user returns.
                        startActivity(null, WriteMacAddrActivity.class);
                        break;
                    case FIND_SUCCESS_CODE:
                        startActivity(null, AlreadyFindDeviceActivity.class);
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result skips the refresh and keeps the current state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MAC:
                    getData();
                    break;
            }
        }
    }

    /**
     * Shows tipLayout's loading view, then requests the status. The callback stores the status,
     * redraws the screen and swaps back to the content view.
     */
    public void getData() {
        tipLayout.showLoading();
        Http.http.createApi(FindDevApi.class).wifiStatus().enqueue(new CallBack<FindStatusDto>() {
            @Override
            public void success(FindStatusDto response) {
                // A null response or a status outside 1 to 3 falls back to pending. For example, a
                // status of 0 or 4 shows the find button again.
                if (response != null && response.getStatus() > 0 && response.getStatus() < 4) {
                    findCode = response.getStatus();
                } else {
                    //    默认待找
                    findCode=FindDeviceStatusEnum.FIND_PRE_CODE.getCode();
                }
                initUIByFindStatus();
                tipLayout.showContent();
            }

            @Override
            public void fail(int code) {
                // Leaves findCode and the buttons as they were and shows the network error view,
                // whose reload click calls getData again.
                tipLayout.showNetError();
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Other event codes reach only the base class handler.
        switch (eventCenter.getEventCode()){
            case EventBusConst.RECEIVE_JPUSH_MESSAGE:
//                收到消息，刷新页面
                getData();
                // The flag is set after getData starts the request and is read in its success
                // callback, so it works only if that callback runs after this line.
                isReceiveMsg=true;
                break;
        }
    }
}
