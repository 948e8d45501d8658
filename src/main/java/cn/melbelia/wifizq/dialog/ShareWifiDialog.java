/*
 * Popup for sharing a Wi-Fi network. The caller fills in the network name and shows the dialog.
 * Each tap on cancel or login passes the trimmed password, the share checkbox state and a type
 * code to the listener. Neither button dismisses the dialog here, so the listener or caller
 * decides when to call dismiss(). A listener given to setDismissListener is told when the dialog
 * closes.
 */
package cn.melbelia.wifizq.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.PasswordEditText;

/**
 *  分享wifi点 弹出框
 */
public class ShareWifiDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private OnClickCallbackListener mListener;
    private Context mContext;
    private View view;
    private TextView tvWifiName;
    private PasswordEditText etPwd;
    private CheckBox cbShare;
    private Button btnLogin;
    private Button btnCancel;

    public ShareWifiDialog(Context context) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_wifi_dialog, null);
        tvWifiName = (TextView) view.findViewById(R.id.tv_wifi_name);
        etPwd = (PasswordEditText) view.findViewById(R.id.et_pwd);
        cbShare = (CheckBox) view.findViewById(R.id.cb_share);
        btnLogin = (Button) view.findViewById(R.id.btn_login);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnLogin.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        mDialog = new AlertDialog.Builder(context).create();
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * ShareWifiDialog(ctx).setWifiName(name).show().
     */
    public ShareWifiDialog setWifiName(String name) {
        tvWifiName.setText(name);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if(mListener!=null){
                    // Cancel still reports the password and checkbox state, with which 0. Login
                    // sends the same values with which 1.
                    mListener.onClickCallback(etPwd.getText().toString().trim(), cbShare.isChecked(), 0);
                }
                break;
            case R.id.btn_login:
                if(mListener!=null){
                    mListener.onClickCallback(etPwd.getText().toString().trim(), cbShare.isChecked(), 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置点击其他区域是否消失
     *
     * @param cancelable true 可取消，false 不可取消
     */
    public void setCanCancel(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void show() {
        mDialog.show();
        // Set after show() so this view replaces the layout that AlertDialog installs when shown.
        mDialog.setContentView(view);
        // 清除不可获取焦点的标志，使输入框可以输入
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置layout 获得焦点弹出软键盘
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener){
        // Registered on the wrapped AlertDialog, so it fires on dismiss() and also when the dialog
        // is cancelled with the back key while cancelable.
        mDialog.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setListener(OnClickCallbackListener listener) {
        // Replaces any earlier listener. With none set, taps on either button do nothing, not even
        // close the dialog.
        mListener = listener;
    }

    /**
     * 返回 密码 是否分享 which:事件类型 0：取消；1：登录分享
     */
    public interface OnClickCallbackListener {
        void onClickCallback(String passwd, boolean isShare, int which);
    }
}
