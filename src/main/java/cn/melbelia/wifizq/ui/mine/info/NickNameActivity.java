/*
 * Edits either the nickname or the email, chosen by the type passed to open; the screen's hint,
 * title and starting text follow that type. A text watcher shows the clear icon while the field
 * has text. Save validates according to the type and sends sexCode, nickname and email together to
 * updatePerInfo, so the value that is not being edited is sent back unchanged. On success the
 * screen closes.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.PerCenterApi;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;

public class NickNameActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_dele)
    ImageView ivDele;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Not editable here; it is only passed through so the update request keeps the current value.
     */
    private int sexCode;

    //修改内容的类型
    public static final int NICK_NAME = 0x111;
    /**
     * Equals 0x112, one above NICK_NAME, so the two type values never collide.
     */
    public static final int MAIL = NICK_NAME + 1;
    /**
     * Default before the bundle is read; onGetBundle overwrites it.
     */
    public int type = NICK_NAME;

    private String nickName, email;

    /**
     * The bundle keys must match those read in onGetBundle.
     */
    public static void open(BasicActivity activity, int type, int sexCode, String nickName, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("nick_name", nickName);
        bundle.putString("email", email);
        bundle.putInt("type", type);
        bundle.putInt("sex_code", sexCode);
        activity.startActivity(bundle, NickNameActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        sexCode = bundle.getInt("sex_code");
        // getInt returns 0 when the key is absent. 0 matches neither NICK_NAME nor MAIL, so init
        // sets no hint or title, and save skips validation.
        type = bundle.getInt("type");
        nickName = bundle.getString("nick_name");
        email = bundle.getString("email");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected void init() {

        // Stays null for an unknown type, so the field stays empty and the clear icon keeps its
        // layout visibility.
        String content = null;
        switch (type) {
            case NICK_NAME:
                etContent.setHint("请输入您的昵称");
                tvTitle.setText("更换昵称");
                content = nickName;
                break;
            case MAIL:
                etContent.setHint("请输入您的邮箱地址");
                tvTitle.setText("更换邮箱");
                content = email;
                break;
        }
        if (content != null) {
            etContent.setText(content);
            // Puts the cursor after the prefilled text, for example at position 5 for a
            // five-character nickname.
            etContent.setSelection(content.length());
            ivDele.setVisibility(View.VISIBLE);
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Checks the whole text after each edit, not just the changed range. The icon is
                // made INVISIBLE rather than GONE here, so it keeps its space.
                if (!CheckUtil.isNull("" + etContent.getText())) {
                    ivDele.setVisibility(View.VISIBLE);
                } else {
                    ivDele.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_dele, R.id.btn_save})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dele:
                // setText fires the watcher, which sets INVISIBLE; the next line then overrides
                // that with GONE.
                etContent.setText("");
                ivDele.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                switch (type) {
                    case NICK_NAME:
                        // Stores the typed text in the field being edited, so updateInfo sends the
                        // new value together with the unchanged other one.
                        nickName = "" + etContent.getText();
                        if (CheckUtil.isNull(nickName)) {
                            showMessage("请输入昵称");
                            return;
                        }
                        break;
                    case MAIL:
                        email = "" + etContent.getText();
                        // Email must pass a format check, while a nickname only has to be
                        // non-empty.
                        if (!CheckUtil.checkEmail(email)) {
                            showMessage("请输入正确的邮箱");
                            return;
                        }
                        break;
                }
                updateInfo();

                break;
        }

    }

    public void updateInfo() {
        tipLayout.showLoadingTransparent();
        // All three values go in every call, whichever single one was edited.
        Http.http.createApi(PerCenterApi.class).updatePerInfo(sexCode, nickName, email).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                showMessage("修改成功");
                tipLayout.showContent();
                // Closes only on success; on failure the screen stays open so the user can retry.
                finish();
            }

            @Override
            public void fail(int code) {
                tipLayout.showContent();
                showMessage(StateCode.getMessage(code));
            }
        });
    }
}
