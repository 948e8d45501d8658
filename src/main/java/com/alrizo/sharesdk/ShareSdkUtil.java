/*
 * Static entry points for the ShareSDK features: SDK initialisation, opening the share dialog with
 * given content, and third-party login. Login maps a ShareType to a platform and reports the user
 * through ThirdPartLoginListener.
 */
package com.alrizo.sharesdk;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSdkUtil {

    public static void init(Context context) {
        ShareSDK.initSDK(context);
    }

    /**
     * The dialog gets the title, content, link, bitmap and callback. Its imageUrl stays null.
     */
    public static void share(Bitmap bitmap, Context context, String title, String content, String url, ShareCallBack shareCallBack) {

        // Creates a new dialog on each call. The fields are assigned directly and the no-argument
        // show() is used, so the bitmap is shared as image data.
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.title = title;
        shareDialog.content = content;
        shareDialog.shareUrl = url;
        shareDialog.imageData = bitmap;
        shareDialog.setShareCall(shareCallBack);
        shareDialog.show();
    }

    /**
     * Only QQ, Wechat and Sina map to a platform. Any other type leaves name empty, and the method
     * returns without calling the callback.
     */
    public static void thirdPartLogin(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        String name = "";
        if (shareType == ShareType.QQ) {
            name = QQ.NAME;
        } else if (shareType == ShareType.Wechat) {
            name = Wechat.NAME;
        } else if (shareType == ShareType.Sina) {
            name = SinaWeibo.NAME;
        }
        if (!"".equals(name)) {
            Platform pf = ShareSDK.getPlatform(name);
            pf.setPlatformActionListener(new ThirdPartLoginListener(shareType, thirdPartLoginCallback));
            pf.SSOSetting(false);
            // Drops any existing authorisation first, so each login asks the user again and
            // fetches fresh user data.
            if (pf.isAuthValid()) {
                pf.removeAccount(true); //移除授权信息
            }
            pf.showUser(null);//授权并获取用户信息
        }
    }

}
