/*
 * Collects complaint or suggestion text and submits it. The submit button reads the input into the
 * content field and rejects it with a prompt when CheckUtil judges it empty. Otherwise it calls
 * feedback, which posts content to the server while tipLayout shows a transparent loading state.
 * Success shows a thank-you dialog, failure a message for the returned code, and the input is left
 * as typed in both cases.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.CommonApi;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.StateCode;
import com.library.utils.CheckUtil;

public class SuggestActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    String content;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void init() {
        tvTitle.setText("投诉及建议");
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_commit:
                // Concatenating with an empty string turns the editor's Editable into a plain
                // String, and it must be stored before feedback runs because feedback reads this
                // field.
                content = "" + etContent.getText();
                if (CheckUtil.isNull(content)) {
                    showMessage("请输入建议内容");
                } else {
                    feedback();
                }
                break;
        }

    }

    public void feedback() {

        tipLayout.showLoadingTransparent();
        Http.http.createApi(CommonApi.class)
                .feedback(content)
                .enqueue(new CallBack<String>() {

                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        showTipDialog("您的反馈已提交，我们会认真考虑的");
                    }

                    @Override
                    public void fail(int code) {
                        tipLayout.showContent();
                        showMessage(StateCode.getMessage(code));
                    }

                });
    }


}
