/*
 * Abstract dialog for entering a device name and MAC address; a subclass receives both strings
 * through onConfirm when the confirm view is tapped. The constructor binds the views before
 * attaching the click listener and the text watcher, since both use the bound fields. The address
 * field is rewritten after every edit by a watcher that detaches itself while it changes the text.
 */
package cn.melbelia.wifizq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;
import com.library.utils.StringUtil;

/**
 * 新增设备
 */
public abstract class NewMacAddrDialog extends Dialog implements View.OnClickListener {

    private BasicActivity activity;

    @Bind(R.id.et_mac_name)
    EditText etMacName;
    @Bind(R.id.et_mac_addr)
    EditText etMacAddr;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private Context mContext;


    public NewMacAddrDialog(Context context) {
        super(context, R.style.Dialog);
        activity = (BasicActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_new_mac_addr);
        ButterKnife.bind(this);
        tvConfirm.setOnClickListener(this);

        initListener();
    }

    @Override
    public void onClick(View view) {
        // Appending "" turns each Editable into a String, which is passed on without trimming. The
        // dialog stays open after the tap.
        onConfirm(etMacName.getText() + "", etMacAddr.getText() + "");
    }


    private void initListener() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag holds the watcher while it is attached. Removing it before setText keeps
                // that call from re-entering this callback in an endless loop.
                if (etMacAddr.getTag() instanceof TextWatcher) {
                    etMacAddr.removeTextChangedListener((TextWatcher) etMacAddr.getTag());
                    // Colons are stripped before formatting, so the formatter always gets the bare
                    // characters, e.g. "aa:bbc" is passed as "aabbc".
                    etMacAddr.setText(StringUtil.formatMacString(etMacAddr.getText().toString().replace(":", "")));
                    // Puts the cursor at the trimmed length of the rewritten text, i.e. after its
                    // last non-space character.
                    etMacAddr.setSelection(etMacAddr.getText().toString().trim().length());
                    etMacAddr.addTextChangedListener(this);
                    etMacAddr.setTag(this);
                }
            }
        };
        etMacAddr.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag is what lets afterTextChanged find and remove it.
        etMacAddr.setTag(textWatcher);
    }

    public abstract void onConfirm(String name,String mac);
}
