/*
 * Result popup shown after publishing. setGifCode switches between a plain success message and one
 * that shows a gift code with a copy option. Tapping look or copy closes the dialog and passes 0
 * for copy or 1 for look to the listener. Like EditTextDialog, it wraps an AlertDialog and
 * attaches its view only after show().
 */
package cn.melbelia.wifizq.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

import com.library.utils.CheckUtil;

public class PublishDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private OnClickCallbackListener mListener;
    private Context mContext;
    private View view;
    private TextView tvLook;
    private TextView tvCopy;
    private TextView tvGiftCode;
    private View vCenter;

    public PublishDialog(Context context) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_publish_dialog, null);
        tvLook = (TextView) view.findViewById(R.id.tv_look);
        tvCopy = (TextView) view.findViewById(R.id.tv_copy);
        tvGiftCode = (TextView) view.findViewById(R.id.tv_gift_code);
        vCenter = view.findViewById(R.id.v_center);
        tvLook.setOnClickListener(this);
        // Only look and copy get click listeners; the gift code text and the center view are
        // display-only.
        tvCopy.setOnClickListener(this);
        mDialog = new AlertDialog.Builder(context).create();
    }

    public void setGifCode(String code) {
        // When CheckUtil.isNull accepts the code, the text reads just 发布成功！ and both the center
        // view and the copy button are hidden, leaving look as the only action.
        if (CheckUtil.isNull(code)) {
            tvGiftCode.setText("发布成功！");
            vCenter.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
        } else {
            // A code such as "ABC123" produces 发布成功！ 礼品码：ABC123 and shows the copy button and
            // center view again. Both branches set visibility, so repeated calls with and without
            // a code stay consistent.
            tvGiftCode.setText("发布成功！ 礼品码：" + code);
            vCenter.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener runs. Only the click type is passed, so a listener
        // that copies must keep the code itself.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_copy:
                if(mListener!=null){
                    mListener.onClickCallback(0);
                }
                break;
            case R.id.tv_look:
                if(mListener!=null){
                    mListener.onClickCallback(1);
                }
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
        // Set after show() so this view replaces AlertDialog's default layout. Unlike the input
        // dialogs, no soft keyboard is requested.
        mDialog.setContentView(view);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setListener(OnClickCallbackListener listener) {
        mListener = listener;
    }

    /**
     * 返回点击类型 0：复制；1：查看
     */
    public interface OnClickCallbackListener {
        void onClickCallback(int which);
    }
}
