/*
 * Wraps a framework AlertDialog around an inflated banner tip view. The constructor builds the
 * view and an empty dialog, and show() attaches the view. Both buttons close the dialog, and only
 * "look" also notifies the registered callback.
 */
package cn.melbelia.wifizq.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

public class BannerDetailTipDialog implements View.OnClickListener {
    private Context mContext;
    private View view;
    private TextView tvLook;
    private TextView tvKnow;
    private TextView tvMoney;
    private TextView tvGiftCode;
    private AlertDialog mDialog;

    public BannerDetailTipDialog(Context context) {
        this.mContext = context;

        view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_detail_tip_dialog, null);
        tvLook = (TextView) view.findViewById(R.id.tv_look);
        tvKnow = (TextView) view.findViewById(R.id.tv_know);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvGiftCode = (TextView) view.findViewById(R.id.tv_gift_code);

        tvLook.setOnClickListener(this);
        tvKnow.setOnClickListener(this);

        // The dialog is created without content; the inflated view is attached in show().
        mDialog = new AlertDialog.Builder(context, R.style.Dialog_Alert).create();

    }

    @Override
    public void onClick(View v) {
        // Dismisses before the switch, so every wired button closes the dialog; tv_know has no
        // case and only closes it.
        dismiss();
        switch (v.getId()) {

            case R.id.tv_look:
                if (callbackListener != null) {
                    callbackListener.onLook();
                }
                break;
        }
    }


    public void setMoney(double money) {
        // Concatenating with "" uses Double.toString, so 2.0 is shown as "2.0" and 1.5 as "1.5".
        tvMoney.setText(String.format("你已成功领取%1$s元！", money + ""));
    }

    public void setCanCancel(boolean b){
        if (mDialog!=null){
            mDialog.setCancelable(b);
        }
    }

    public void show() {
        mDialog.show();
        // The content view is set after show() so that it replaces the layout the alert installs
        // when it is first created.
        mDialog.setContentView(view);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Stays null until setCallbackListener is called, and while it is null, onLook is skipped.
     */
    OnClickCallbackListener callbackListener;

    public interface OnClickCallbackListener {
        void onLook();
    }

    public void setCallbackListener(OnClickCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
