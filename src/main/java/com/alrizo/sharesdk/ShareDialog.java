/*
 * Shows a bottom-anchored grid of four share targets and, on a tap, posts the dialog's title,
 * link, text and image to the matching ShareSDK platform. Callers fill the public content fields,
 * either directly or through show(String, String, String, String), and set a ShareCallBack before
 * the user taps, because the click handler reads those fields at tap time. The tapped ShareDto's
 * type selects one of the share methods. Each method builds platform ShareParams and sends results
 * through the shared actionListener, which passes errors to the same callback. An optional
 * OnCheckCallBack is notified on every tap, before any sharing.
 */
package com.alrizo.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Set through setShareCall. It gates the click handler and receives errors from
     * actionListener.
     */
    private ShareCallBack callBack;
    /**
     * Filled once by initData. Its order matches the grid positions, so the tapped position
     * indexes it directly.
     */
    private List<ShareDto> datas;
    private ShareAdapter shareAdapter;
    GridView gridView;

    /**
     * Read at tap time. show(...) overwrites all four String fields, while fields set directly are
     * kept when the no-argument show() is used.
     */
    public String title;
    public String content;
    public String shareUrl;
    public String imageUrl;
    /**
     * Attached by the QQ, QZone and both WeChat share methods, whatever imageUrl they get. It
     * stays null unless assigned directly, as ShareSdkUtil.share does.
     */
    public Bitmap imageData;


    public ShareDialog(Context context) {
        super(context);
        // The content view must be set before findViewById, or gridView would be null.
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        gridView = (GridView) findViewById(R.id.gridview);

        datas = new ArrayList<>();

        // Fills datas before the adapter is created with it.
        initData();

        shareAdapter = new ShareAdapter(context, datas);
        gridView.setAdapter(shareAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Fires on every tap, even when no ShareCallBack is set.
                if (onCheckCallBack != null)
                    onCheckCallBack.onCheckCallBack();

                // Without a ShareCallBack nothing is shared and the dialog stays open. When one is
                // set, it hears the chosen type before the share starts.
                if (callBack != null) {
                    // The grid position maps straight to a datas index. For example, position 2 is
                    // the QQ friend entry, added third in initData.
                    final ShareDto dto = datas.get(position);
                    callBack.callBack(dto.shareType);

                    // Contacts, Banji and Sina have no entry in datas, so only these four branches
                    // can be taken. Each passes the current field values.
                    if (dto.shareType == ShareType.QQ) {
                        shareQQ(title, shareUrl, content, imageUrl);
                    } else if (dto.shareType == ShareType.Wechat) {
                        shareWechat(title, shareUrl, content, imageUrl);
                    } else if (dto.shareType == ShareType.WechatMoment) {
                        shareWechatMoment(title, shareUrl, content, imageUrl);
                    } else if (dto.shareType == ShareType.QZone) {
                        shareQZone(title, shareUrl, content, imageUrl);
                    }

                    // Dismisses once the share request has been handed to the platform. The
                    // outcome arrives later through actionListener.
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Builds the four grid entries in display order: WeChat, WeChat Moments, QQ friend, QQ Zone.
     * Each entry pairs an icon and a label with its ShareType.
     */
    private void initData() {
        ShareDto shareDto = new ShareDto(R.drawable.icon_share_wechat, "微信", ShareType.Wechat);
        datas.add(shareDto);
        ShareDto shareDto1 = new ShareDto(R.drawable.icon_share_pyq, "微信朋友圈", ShareType.WechatMoment);
        datas.add(shareDto1);
        ShareDto shareDto2 = new ShareDto(R.drawable.icon_share_qq, "QQ好友", ShareType.QQ);
        datas.add(shareDto2);
        ShareDto shareDto3 = new ShareDto(R.drawable.icon_share_zone, "QQ空间", ShareType.QZone);
        datas.add(shareDto3);
    }

    /**
     * Re-applies the window settings each time the dialog starts: bottom gravity, the slide style,
     * full screen width, and a fully transparent background so only the layout's own background
     * shows.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the display width in pixels, for example 1080 on a 1080-pixel-wide screen.
        // The height keeps the current attribute value.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Must be called before the user taps an item, or no share runs.
     */
    public void setShareCall(ShareCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Builds QQ share params with the given bitmap and with the text followed by the dialog's
     * shareUrl field, then shares through the QQ platform. For example, text "hi" and shareUrl "u"
     * give "hiu".
     */
    public void shareSina(String title, String url, String text, Bitmap bitmap) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setShareType(1);
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(text + shareUrl);
        sp.setImageData(bitmap);
        Platform pf = ShareSDK.getPlatform(QQ.NAME);
        pf.setPlatformActionListener(actionListener);
        pf.share(sp);
    }

    /**
     * Shares a web page to QQ. url becomes the title link, and both the imageUrl argument and the
     * imageData field are set.
     */
    public void shareQQ(String title, String url, String text, String imageUrl) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setImageData(imageData);
        Platform pf = ShareSDK.getPlatform(QQ.NAME);
        pf.setPlatformActionListener(actionListener);
        pf.share(sp);
    }

    /**
     * Shares to QQ Zone with url used as both the title link and the site link. The site name is a
     * fixed string.
     */
    public void shareQZone(String title, String url, String text, String imageUrl) {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setImageData(imageData);
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl(url);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(actionListener);
        qzone.share(sp);
    }

    /**
     * Shares a web page to WeChat. Unlike the QQ methods, the link goes into setUrl instead of
     * setTitleUrl.
     */
    public void shareWechat(String title, String url, String text, String imageUrl) {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setImageData(imageData);
        sp.setUrl(url);
        Platform pf = ShareSDK.getPlatform(Wechat.NAME);
        pf.setPlatformActionListener(actionListener);
        pf.share(sp);
    }

    /**
     * Builds the same params as shareWechat but sends them to the WeChat Moments platform.
     */
    public void shareWechatMoment(String title, String url, String content, String imageUrl) {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setImageData(imageData);
        sp.setUrl(url);
        Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
        pf.setPlatformActionListener(actionListener);
        pf.share(sp);
    }


    /**
     * 分享回调
     */
    private PlatformActionListener actionListener = new PlatformActionListener() {
        // Completion is not reported to the ShareCallBack.
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        }

        // Passes every error to the ShareCallBack when one is set, whatever its cause.
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (("" + throwable).contains("WechatClientNotExistException")) {

            }
            if (callBack != null)
                callBack.onError(platform, action, throwable);
        }

        // Cancellation is likewise not reported.
        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    /**
     * Optional. It is notified on each grid tap.
     */
    OnCheckCallBack onCheckCallBack;

    /**
     * Stores the four strings before showing, so a tap shares these values. imageData and the
     * ShareCallBack are left as they were.
     */
    public void show(String title, String shareUrl, String content, String imageUrl)
    {
        this.title = title;
        this.shareUrl = shareUrl;
        this.content = content;
        this.imageUrl = imageUrl;
        show();
    }

    /**
     * Notified on every item tap, before the ShareCallBack check and any sharing.
     */
    public interface OnCheckCallBack {
        void onCheckCallBack();
    }

    public void setOnCheckCallBack(OnCheckCallBack onCheckCallBack) {
        this.onCheckCallBack = onCheckCallBack;
    }
}
