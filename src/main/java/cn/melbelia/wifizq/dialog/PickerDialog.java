/*
 * Bottom-sheet picker built as a DialogFragment. setData fills a list that onCreateDialog hands to
 * the PickerView. Because the list is passed to the picker only there, setData has to come before
 * the dialog is shown. Tapping cancel or confirm dismisses the fragment and reports the picker's
 * current text to the listener.
 */
package cn.melbelia.wifizq.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择弹出框
 */
public class PickerDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private Dialog dialog;
    private PickerView picker;
    private OnClickCallbackListener mListener;
    private List<String> mData = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomPickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_count, null);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        picker = (PickerView) view.findViewById(R.id.picker);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.0F;// 背景不变暗
        wlp.gravity = Gravity.BOTTOM;
        // Bottom gravity plus MATCH_PARENT width stretches the window across the full bottom edge
        // of the screen.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // The edited params take effect only once they are passed back through setAttributes.
        window.setAttributes(wlp);
        picker.setData(mData);
        return dialog;
    }

    public void setData(List<String> data) {
        // Copies into this fragment's own list instead of keeping the caller's, so later changes
        // to the argument do not reach the picker.
        mData.clear();
        mData.addAll(data);
    }

    public void setListener(OnClickCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first and both report the current selection. Only the which code
        // differs: 1 for confirm and 0 for cancel.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mListener != null) {
                    mListener.onClickCallback(picker.getCurrentSelectText(), 1);
                }
                break;
            case R.id.tv_cancle:
                if (mListener != null) {
                    mListener.onClickCallback(picker.getCurrentSelectText(), 0);
                }
                break;
        }
    }

    /**
     * 返回选中的内容和点击类型
     */
    public interface OnClickCallbackListener {
        void onClickCallback(String name, int which);
    }
}
