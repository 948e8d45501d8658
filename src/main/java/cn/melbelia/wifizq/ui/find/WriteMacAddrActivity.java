/*
 * Lets the user report a lost device by brand plus a MAC address, a serial number or a phone
 * number, and submits it through FindDevApi. The brand picked in a single-choice dialog decides
 * whether the MAC or the serial card is shown, and two tabs switch between that card and the phone
 * card. mTypeInt records which kind of value is sent. On commit, onClick checks the visible input
 * and calls find, which finishes with RESULT_OK on success. One failure code opens a hint dialog
 * leading to a share dialog, whose callbacks raise and lower the tipLayout overlay.
 */
package cn.melbelia.wifizq.ui.find;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.FindDevApi;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.dialog.HintDialog;
import cn.melbelia.wifizq.dto.SubmitFindResultDto;
import cn.melbelia.wifizq.widget.TipLayout;
import cn.sharesdk.framework.Platform;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.alrizo.sharesdk.ShareCallBack;
import com.alrizo.sharesdk.ShareDialog;
import com.alrizo.sharesdk.ShareType;

public class WriteMacAddrActivity extends BasicActivity implements ShareDialog.OnCheckCallBack {
      /**
       * Filled by the commit click and read by find; param holds the one value actually sent.
       */
      String mac;
      String num;
      String phone;
      String brand;
      String param;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_device_brand)
    TextView tvDeviceBrand;
    @Bind(R.id.et_mac_addr)
    EditText etMacAddr;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    @Bind(R.id.tv_mac_help)
    TextView tvMacHelp;
    @Bind(R.id.cb_rule)
    CheckBox cbRule;
    @Bind(R.id.cv_num)
    CardView  cvNum;
    @Bind(R.id.cv_mac)
    CardView  cvMac ;
    @Bind(R.id.cv_phone)
    CardView  cvPhone;
    @Bind(R.id.et_num)
    EditText  etNum ;
    @Bind(R.id.et_phone)
    EditText  etPhone;
    @Bind(R.id.tv_mac_or_ser)
    TextView tvMacOrSer;
    @Bind(R.id.tv_phone)
    TextView tvPhone  ;
    //默认为手机Mac地址 1为mac            2为手机序列号 3为 手机手机号
    private int   mTypeInt = 1;
    /**
     * Built once in init and shown only from the unregistered-value hint in find's failure path.
     */
    private ShareDialog shareDialog;
    private HintDialog hintDialog;//提示用户注册的弹框

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_write_mac_addr;
    }

    /**
     * Wires the share dialog before find can ever show it, and attaches the MAC formatter to the
     * bound field.
     */
    @Override
    protected void init() {
        tvTitle.setText("寻找我的设备");
        initListener();
        shareDialog = new ShareDialog(context);
        shareDialog.setShareCall(shareCallBack);
        shareDialog.setOnCheckCallBack(this);
    }

    /**
     * The watcher is kept in the field's tag so it can detach itself before calling setText;
     * otherwise setText would fire afterTextChanged again and recurse without end.
     */
    private void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etMacAddr.getTag() instanceof TextWatcher) {
                    etMacAddr.removeTextChangedListener((TextWatcher) etMacAddr.getTag());
                    // Colons are stripped first so formatMacString always starts from the bare
                    // digits; the cursor then goes to the end, and the watcher is re-attached and
                    // re-stored in the tag.
                    etMacAddr.setText(StringUtil.formatMacString(etMacAddr.getText().toString().replace(":", "")));
                    etMacAddr.setSelection(etMacAddr.getText().toString().trim().length());
                    etMacAddr.addTextChangedListener(this);
                    etMacAddr.setTag(this);
                }
            }
        };
        etMacAddr.addTextChangedListener(textWatcher);
        etMacAddr.setTag(textWatcher);
    }

    @OnClick({R.id.iv_back, R.id.tv_phone,R.id.tv_mac_help, R.id.btn_commit, R.id.tv_law_rule, R.id.tv_mac_or_ser, R.id.cv_device_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // Phone tab: swaps the tab colours, hides the MAC card, the serial card and the
                // help link, and shows the phone card.
                tvPhone.setTextColor(Color.WHITE);
                tvPhone.setBackgroundColor(0xff21C090 );
                tvMacOrSer.setBackgroundResource(R.drawable.shape_green_border_stroke);
                tvMacOrSer.setTextColor(0xff21C090);
                cvMac .setVisibility(View.GONE);
                cvNum .setVisibility(View.GONE);
                cvPhone.setVisibility(View.VISIBLE);
                tvMacHelp.setVisibility(View.GONE);
                mTypeInt = 3;
                break;
            case R.id.btn_commit:

                // checkPos stays -1 until a brand is confirmed, so commit is refused before any
                // choice.
                if (checkPos < 0) {
                    showMessage("请选择丢失的设备品牌" );
                    return;
                }
                else {
                    brand = brands[checkPos];
                    mac = etMacAddr.getText().toString().trim();
                    num = etNum.getText().toString().trim();
                    phone = etPhone.getText().toString().trim();
                    // Each check applies only to the card currently shown, so hidden fields may be
                    // empty. A full MAC such as AA:BB:CC:DD:EE:FF is six pairs plus five colons,
                    // 17 characters, so a shorter value is rejected.
                    if (CheckUtil.isNull(mac) && checkPos>0 && cvMac.getVisibility() == View.VISIBLE) {
                        showMessage("请输入丢失设备的MAC地址");
                        return;
                    }
                    if (mac.length() < 17 && checkPos>0 && cvMac.getVisibility() == View.VISIBLE) {
                        showMessage("请输入合法的MAC地址");
                        return;
                    }
                    if (CheckUtil.isNull(num) && checkPos==0 && cvNum.getVisibility() == View.VISIBLE) {
                        showMessage("请输入丢失设备的序列号");
                        return;
                    }
                    if (CheckUtil.isNull(phone) && cvPhone.getVisibility() == View.VISIBLE) {
                        showMessage("请输入丢失设备的手机号");
                        return;
                    }
                    // The terms box is checked only after the field checks pass, and it must be
                    // ticked before find runs.
                    if (!cbRule.isChecked()) {
                        showMessage("请同意《WiFi变现寻找设备法律文件》");
                        return;
                    }
                    find();
                }
                break;
            case R.id.tv_mac_or_ser:
                // Picks the card from the confirmed brand. Index 0 gives the serial card, its help
                // link and type 2. Any other brand, or none yet, gives the MAC card and type 1.
                // The phone card is hidden in every case.
                tvPhone.setBackgroundResource(R.drawable.shape_green_border_stroke);
                tvPhone.setTextColor(0xff21C090);
                tvMacOrSer.setBackgroundColor(0xff21C090 );
                tvMacOrSer.setTextColor(Color.WHITE);
                if (checkPos>0){
                    cvMac.setVisibility(View.VISIBLE);
                    cvNum.setVisibility(View.GONE);
                    mTypeInt =  1;

                }else  if(checkPos==0){
                    cvNum.setVisibility(View.VISIBLE);
                    cvMac.setVisibility(View.GONE);
                    tvMacHelp.setVisibility(View.VISIBLE);
                    mTypeInt = 2;
                }else{
                    cvNum.setVisibility(View.GONE);
                    cvMac.setVisibility(View.VISIBLE);
                    mTypeInt =  1;
                }
                cvPhone.setVisibility(View.GONE);
                break;
            case R.id.cv_device_brand:
                showBrandDialog();
                break;
            case R.id.tv_mac_help:
                WebViewActivity.open(context, "手机序列号查询教程", UseTutorialApi.PHONE_SER_NUM_COURSE);
                break;
            case R.id.tv_law_rule:
                WebViewActivity.open(context,"WiFi变现寻找设备法律文件",UseTutorialApi.LAW_FOR_SEARCH_DEVICE);
                break;

        }
    }



    ShareCallBack shareCallBack = new ShareCallBack() {
        @Override
        public void callBack(ShareType shareType) {
            // The share goes on in the platform's client, which reports no success or cancel back
            // here, so the overlay raised by onCheckCallBack comes down now.
            tipLayout.showContent();
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if ((throwable+"").contains("WechatClientNotExistException")) {
            }
            // Posts to the UI thread so the overlay and tip dialog are changed there, whichever
            // thread reports the error.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   tipLayout.showContent();
                    showTipDialog("请查看是否安装对应的客户端");
                }
            });

        }


    };

    //参数 一:设备品牌 二:mac地址、序列号或手机号 三:代表是以什么方式进行寻回设备
    public void find() {
       // The overlay stays up until the request answers; fail lowers it, while success finishes
       // the activity instead.
       tipLayout.showLoadingTransparent();
            // For example, brand index 2 with MAC AA:BB:CC:DD:EE:FF sends AABBCCDDEEFF as type 1,
            // brand index 0 sends the serial as type 2, and phone mode overrides both with the
            // phone number as type 3.
            if (checkPos > 0 ) {
                param = mac.replace(":", "");
            } else {
                param = num;
            }
          if (mTypeInt==3){
              param = phone;
          }
        final String  finalParam = param;


        Http.http.createApi(FindDevApi.class).find(brand ,param ,mTypeInt).enqueue(new CallBack<SubmitFindResultDto>() {
            @Override
            public void success(SubmitFindResultDto response) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(int code) {
               tipLayout.showContent();
                // This code gets a dialog saying the value is not registered on the platform and
                // offering to share the app's download link; any other code shows the message
                // StateCode maps it to.
                if (code==5000908){
                    //未进行注册的Mac或序列号过来进行
                    hintDialog = new HintDialog(context, finalParam+"未在平台注册，请先注册再进行找回设备的操作",new String[]{"取消","去分享"});
                    hintDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void callback() {
                            shareDialog.show("WiFi变现下载地址", Http.baseUrl +"constant/download.jhtml", "WIFI变现是将WiFi出租、查询开放免费公共WiFi热点信息和地址识别，既能用WiFi上网又能赚钱的APP。","https://mmbiz.qlogo.cn/mmbiz/XRaO3YdAicopcGFM8n2kQfzwMy87wuqmURxdY5b7sb3R56Jf1h2RhCOhlrSZEoXgrMDJuwlvWB7tVy6xj1huvng/0?wx_fmt=png");
                        }

                        @Override
                        public void cancal() {

                        }
                    });
                    hintDialog.show();
                }else{
                   tipLayout.showContent();
                    showMessage(StateCode.getMessage(code));
                }

            }
        });

    }

    /**
     * Confirmed index into brands, -1 while none is chosen; elsewhere 0 selects the serial-number
     * path and any positive index the MAC path.
     */
    private int checkPos= -1;
    /**
     * Holds the dialog's tentative pick. Each opening starts it at the confirmed brand, or at 0
     * before any, so confirming without tapping an item keeps that brand or selects index 0.
     */
    private int preCheckPos = 0;
    public void showBrandDialog() {
        // With checkPos at -1 the list opens with no item checked; cancel only dismisses and
        // leaves checkPos unchanged.
        preCheckPos = Math.max(checkPos, 0);
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(brands, this.checkPos, checkListener)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", confirmListener).create().show();
    }

    private String[] brands = { "苹果", "三星","华为","小米","OPPO","vivo","魅族","金立", "其他"};

    // 单选按钮点击之后，更新选中的位置，但不关闭对话框
    public DialogInterface.OnClickListener checkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            preCheckPos = which;
        }
    };

    // 关闭对话框，并更新窗口中textView显示的内容
    public DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // In phone mode mTypeInt stays 3 and the phone card stays shown, so only the card
            // behind the other tab changes. Otherwise the type follows the brand: choosing index 0
            // while in type 1 switches to type 2 and shows the serial card.
            checkPos = preCheckPos;
           tvDeviceBrand.setText(brands[checkPos]);
            //苹果操作不一样    设备品牌下拉框选择品牌为苹果时，【请输入丢失设备的MAC地址】输入框消失，出现【输入丢失设备的序列号】，底下出现【查询手机序列号】的文字，其他情况底下没有这个文字。
            if (checkPos == 0) {
                cvMac.setVisibility(View.GONE);
                cvNum.setVisibility(View.VISIBLE);
                tvMacHelp.setVisibility(View.VISIBLE);
                if (mTypeInt==3){
                    cvNum.setVisibility(View.GONE);
                    cvPhone.setVisibility(View.VISIBLE);
                    tvMacHelp.setVisibility(View.GONE);
                } else {
                    mTypeInt = 2;
                }
            } else {
                cvMac.setVisibility(View.VISIBLE);
                cvNum.setVisibility(View.GONE);
                if (mTypeInt==3){
                    cvMac.setVisibility(View.GONE);
                    cvPhone.setVisibility(View.VISIBLE);
                } else {
                    mTypeInt = 1;
                }
                tvMacHelp.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Raises the overlay while the share is handed off; shareCallBack lowers it on both success
     * and error.
     */
    @Override
    public void onCheckCallBack() {
        tipLayout.showLoadingTransparent();
    }
}
