/*
 * Shows the user's avatar from the url passed to open and lets them replace it. The change button
 * starts the inherited single-image picker; onActivityResult turns the returned URI into a file
 * path, and upload sends that file under "avatar". When the callback returns at least one entry,
 * the first becomes the new url and is shown. The tip layout covers the screen while the upload
 * runs.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.utils.UploadUtil;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 个人头像: 查看头像, 从相册选一张图片上传后更换
 */
public class HeadPictureActivity extends BasicActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    String url;

    public static void open(BasicActivity activity, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        activity.startActivity(bundle, HeadPictureActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        url = bundle.getString("url");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_head_picture;
    }

    @Override
    protected void init() {
        tvTitle.setText("个人头像");
        // Without a url nothing is loaded and the image keeps what the layout set.
        if (!CheckUtil.isNull(url)) {
            GlideUtil.loadRoundHead(url, ivHead);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_change:
                getSingleImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == REQUEST_CODE_SINGLE_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(getPath(data.getData()));
        }
    }

    private String getPath(Uri uri) {
        // A file URI already carries the path; any other URI is asked for the DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The first row's DATA value is the path; no row or a null cursor leaves path null, which
        // is still passed to upload.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    public void upload(String path) {
        tipLayout.showLoadingTransparent();
        UploadUtil.uploadHead("avatar", path, new UploadUtil.UploadCallback() {
            @Override
            public void complete(List<String> keyData) {
                tipLayout.showContent();
                // A null or empty list counts as failure, and the old url and image stay.
                if (keyData == null || keyData.isEmpty()) {
                    showMessage("头像上传失败");
                } else {
                    url = keyData.get(0);
                    GlideUtil.loadRoundHead(url, ivHead);
                    showMessage("头像修改成功");
                }
            }
        });
    }
}
