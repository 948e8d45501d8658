/*
 * Abstract alert dialog that inflates the appeal tip layout onto a transparent window and closes
 * on outside taps. Clicks on the confirm view go to the onClick that a concrete subclass must
 * supply.
 */
package cn.melbelia.wifizq.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

/**
 * 描述：申诉提示窗
 */
public abstract class AppealTipDialog extends AlertDialog implements View.OnClickListener {

    public AppealTipDialog(Context context) {
        super(context, R.style.Dialog_Alert);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_appeal_tip, null);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setView(view);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // Only the confirm view is wired to the listener, so it is the only view whose clicks
        // reach the subclass's onClick.
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }


}
