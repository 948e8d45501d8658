/*
 * Abstract reminder popup; subclasses supply onConfirm. The constructor wires the cancel and know
 * views to this object. Cancel only closes the dialog, while know runs onConfirm and then closes
 * it.
 */
package cn.melbelia.wifizq.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

/**
 * 重要提醒
 */
public abstract class ImportantRemindDialog extends AlertDialog implements View.OnClickListener {


    public ImportantRemindDialog(Context context) {
        super(context, R.style.Dialog_Alert);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // 获取自定义对话框视图
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_important_remind, null);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // 将对话框和视图绑定
        setView(view);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_know).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_know:
                // onConfirm runs before dismiss, so a subclass still sees the dialog open while it
                // handles the confirmation.
                onConfirm();
                dismiss();
                break;
        }
    }

    public abstract void onConfirm();

}
