/*
 * Entry screen for publishing. It sets its title, closes on back, and otherwise opens either the
 * flow-publishing screen or the list of the user's own publications.
 */
package cn.melbelia.wifizq.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

public class PublishActivity extends BasicActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.btn_publish_flow)
    Button btnPublishFlow;
    @Bind(R.id.btn_my_publish)
    Button btnMyPublish;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void init() {
        // Unlike the other screens here, which take their titles from string resources, this title
        // is a fixed literal.
        tvTitle.setText("发布");
    }

    @OnClick({R.id.iv_back, R.id.btn_publish_flow, R.id.btn_my_publish, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_publish_flow:
                // Passing a null bundle sends no extras to the next screen, and since finish is
                // not called, this screen stays open underneath it.
                startActivity(null, PublishFlowActivity.class);
                break;
            case R.id.btn_my_publish:
                startActivity(null, MyPublishListActivity.class);
                break;
        }
    }
}
