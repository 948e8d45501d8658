/*
 * Shows a text-input popup inside a plain AlertDialog. The constructor inflates the layout and
 * wires the complete button to this object. show() attaches the view and opens the soft keyboard,
 * and a tap on the button hands the trimmed text to the registered listener. Nothing here
 * dismisses the dialog, so the listener or caller has to call dismiss(). The listener is read only
 * at click time, so setListener may be called any time before the tap.
 */
package cn.melbelia.wifizq.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.melbelia.wifizq.R;

/**
 * 输入名称弹出框
 */
public class EditTextDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private OnClickCallbackListener mListener;
    private Context mContext;
    private View view;
    private EditText etName;
    private Button btnComplete;

    public EditTextDialog(Context context) {
        mContext = context;
        // Inflated once with no parent, so the same view instance is reused by every show() call.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_edittext_dialog, null);
        etName = (EditText) view.findViewById(R.id.et_name);
        btnComplete = (Button) view.findViewById(R.id.btn_complete);
        btnComplete.setOnClickListener(this);
        mDialog = new AlertDialog.Builder(context).create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                if(mListener!=null){
                    // The which code is always 1 here, and the text is trimmed first, e.g. "  ab "
                    // arrives as "ab" and a blank entry as an empty string.
                    mListener.onClickCallback(etName.getText().toString().trim(), 1);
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
            // Turning cancelable off also stops the back key from closing the dialog, not only
            // taps outside it.
            mDialog.setCancelable(cancelable);
        }
    }

    public void show() {
        mDialog.show();
        // Set after show() so this view replaces the layout that AlertDialog installs when it is
        // first shown.
        mDialog.setContentView(view);
        // 清除不可获取焦点的标志，使输入框可以输入
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置layout 获得焦点弹出软键盘
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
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
     * 返回编辑框内容
     */
    public interface OnClickCallbackListener {
        void onClickCallback(String name, int which);
    }
}
