/*
 * Drives the personal centre tab: a header with avatar, nickname and phone, a set of rows that
 * each open another screen, and a share dialog. On every resume with a non-empty stored session
 * id, getData fetches the profile, keeps it in userInfoDto and fills the header. The tipLayout
 * loading overlay is shown during that request and when the share dialog reports a check. It is
 * hidden again on success, failure, share error and pause. The new-message dot follows
 * MainActivity.unReadMstCount after each load and on the unread-count event, and is hidden when
 * the message row is tapped.
 */
package cn.melbelia.wifizq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.PerCenterApi;
import cn.melbelia.wifizq.dto.UserInfoDto;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.melbelia.wifizq.ui.mine.flow.FlowTransactionOrderActivity;
import cn.melbelia.wifizq.ui.mine.help.HelpActivity;
import cn.melbelia.wifizq.ui.mine.info.HeadPictureActivity;
import cn.melbelia.wifizq.ui.mine.message.MessageActivity;
import cn.melbelia.wifizq.ui.mine.set.SettingActivity;
import cn.melbelia.wifizq.ui.mine.wallet.WalletActivity;
import cn.melbelia.wifizq.ui.mine.welfare.WelfareActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.melbelia.wifizq.widget.TipLayout;
import cn.sharesdk.framework.Platform;

import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.tool.EventCenter;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.sharesdk.ShareCallBack;
import com.alrizo.sharesdk.ShareDialog;
import com.alrizo.sharesdk.ShareType;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BasicFragment implements ShareDialog.OnCheckCallBack {

    /**
     * Holds the last profile returned by getData. It stays null until the first success, which is
     * why the head-image tap falls back to an empty avatar.
     */
    UserInfoDto userInfoDto;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    ShareDialog shareDialog;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.iv_new_msg)
    ImageView ivNewMsg;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("个人中心");
        // The share dialog exists only once init has run, and the share row in onClick depends on
        // it. Both the share result callback and the check callback are wired here.
        shareDialog = new ShareDialog(context);
        shareDialog.setShareCall(shareCallBack);
        shareDialog.setOnCheckCallBack(this);

    }


    /**
     * This field initializer runs when the instance is created, before init, so it is already set
     * when init passes it to setShareCall. A successful share does nothing, so the overlay shown
     * by onCheckCallBack is cleared only by onError or onPause.
     */
    ShareCallBack shareCallBack = new ShareCallBack() {
        @Override
        public void callBack(ShareType shareType) {

        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            if((""+ throwable ).contains("WechatClientNotExistException")){

            }
            // The error callback touches views, so the work is posted to the UI thread first. It
            // hides the overlay and then tells the user to check that the client app is installed.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tipLayout.showContent();
                    showTipDialog("请查看是否安装对应的客户端");
                }
            });
        }
    };


    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.iv_head, R.id.rl6, R.id.rl7,R.id.rl_flow_transaction_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_flow_transaction_order:
                startActivity(null,FlowTransactionOrderActivity.class);
                break;
            case R.id.rl7:
                startActivity(null, SettingActivity.class);
                break;
            case R.id.rl6: {
                // The link is Http.baseUrl with the download path appended, so it follows
                // whichever server the app is configured for.
                shareDialog.show("WiFi变现下载地址", Http.baseUrl + "constant/download.jhtml", "WIFI变现是将WiFi出租、查询开放免费公共WiFi热点信息和地址识别，既能用WiFi上网又能赚钱的APP。", "https://mmbiz.qlogo.cn/mmbiz/XRaO3YdAicopcGFM8n2kQfzwMy87wuqmURxdY5b7sb3R56Jf1h2RhCOhlrSZEoXgrMDJuwlvWB7tVy6xj1huvng/0?wx_fmt=png");
            }
            break;
            case R.id.rl4:
                // The dot is hidden as soon as the messages screen opens. The next getData or
                // unread-count event sets it again from unReadMstCount.
                ivNewMsg.setVisibility(View.GONE);
                startActivity(null, MessageActivity.class);
                break;
            case R.id.iv_head:
                // This tap can come before any profile has loaded, in which case the head picture
                // screen receives an empty avatar string.
                HeadPictureActivity.open(context, userInfoDto == null ? "" : userInfoDto.getAvatar());
                break;
            case R.id.rl1:
                startActivity(null, MineInfoActivity.class);
                break;
            case R.id.rl2:
                startActivity(null, WalletActivity.class);
                break;
            case R.id.rl3:
                startActivity(null, WelfareActivity.class);
                break;
            case R.id.rl5:
                startActivity(null, HelpActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any loading overlay still showing from an unfinished request or share check, so
        // it does not cover the content when the tab comes back.
        tipLayout.showContent();
    }


    @Override
    public void onCheckCallBack() {
        tipLayout.showLoadingTransparent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when a session is stored. The stored value is turned into its string form
        // before the emptiness check, so the check works whatever type was saved.
        if (Hawk.contains("session_id") && !CheckUtil.isNull(Hawk.get("session_id")+"")) {
            getData();
        }
    }
    public void getData(){
        tipLayout.showLoadingTransparent();
        // Both outcomes clear the overlay. userInfoDto is assigned before the views are filled, so
        // the head-image tap sees the new avatar from then on.
        Http.http.createApi(PerCenterApi.class).getPerInfo().enqueue(new CallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto response) {
                userInfoDto = response;
                tipLayout.showContent();
                GlideUtil.loadRoundHead(response.getAvatar(), ivHead);
                tvPhone.setText(response.getPhone());
                tvName.setText(response.getNickname());
                // The dot shows whenever any unread count remains. For example, a count of 3 gives
                // VISIBLE and a count of 0 gives GONE.
                ivNewMsg.setVisibility(MainActivity.unReadMstCount==0?View.GONE:View.VISIBLE);
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unregister call is guarded by the same flag that opts the fragment into events, so
        // the two stay paired if the flag changes.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this fragment into event delivery through onEventComing.
        return true;
    }
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Lets the base class handle the event first. Only the unread-count code is handled here,
        // and every other code is ignored.
        super.onEventComing(eventCenter);
        // event code 4: unread message count changed
        if(eventCenter.getEventCode()==EventBusConst.UN_READ_MSG_COUNG){
            ivNewMsg.setVisibility(MainActivity.unReadMstCount==0?View.GONE:View.VISIBLE);
        }
    }
}
