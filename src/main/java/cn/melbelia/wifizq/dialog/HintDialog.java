/*
 * Message dialog with zero, one or two buttons. The constructor sets the layout, binds the views
 * through ButterKnife and then fills the text and buttons from the given labels. ButterKnife must
 * bind first, because initDialog reads the bound fields. A button tap dismisses the dialog and
 * then reports through the Callback given to setCallback.
 */
package cn.melbelia.wifizq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

public class HintDialog extends Dialog {
    private BasicActivity activity;
    private Callback callback;

    @Bind(R.id.textshow)
    TextView textshow;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.commit)
    TextView commit;

    public HintDialog(Context context, String content, String[] mButton) {
        super(context, R.style.Dialog_Alert);
        // The context has to be a BasicActivity, or this cast throws ClassCastException.
        activity = (BasicActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hint);
        ButterKnife.bind(this);
        initDialog(content, mButton);
    }

    /**
     * 初始化
     */
    private void initDialog(String content, String[] mButton) {
        textshow.setText(content);
        // The label count picks the layout: 0 hides both buttons, 1 shows only commit with
        // mButton[0], and 2 shows cancel with mButton[0] and commit with mButton[1]. Any other
        // length leaves the layout's default visibility and text untouched.
        if (mButton.length == 0) {
            cancel.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
        } else if (mButton.length == 2) {
            cancel.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
            cancel.setText(mButton[0]);
            commit.setText(mButton[1]);
        } else if (mButton.length == 1) {
            cancel.setVisibility(View.GONE);
            commit.setVisibility(View.VISIBLE);
            commit.setText(mButton[0]);
        }
    }

    @OnClick({R.id.cancel, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The dialog is dismissed before the callback runs, for both buttons.
                dismiss();
                callback.cancal();
                break;
            case R.id.commit:
                dismiss();
                callback.callback();
                break;
        }
    }


    public interface Callback {
        void callback();

        void cancal();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
