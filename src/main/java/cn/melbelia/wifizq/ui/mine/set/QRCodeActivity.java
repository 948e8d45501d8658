/*
 * Shows the app's download address: init sets the page title and fills one text view with the HTTP
 * base URL plus a fixed download path, and the back icon closes the screen.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;
import com.library.http.Http;

/**
 * 下载二维码: 扫码打开应用的下载地址
 */
public class QRCodeActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_download_url)
    TextView tvDownloadUrl;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void init() {
        tvTitle.setText("二维码");
        // The text follows whatever Http.baseUrl holds when init runs, so changing that setting
        // changes the address shown.
        tvDownloadUrl.setText(Http.baseUrl + "constant/download.jhtml");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
