/*
 * Turns ShareSDK login results into ThirdPartLoginCallback calls. On completion it pulls a user
 * id, a nickname and two avatar URLs, reading them from a source that depends on the ShareType
 * given at construction. Errors and cancels pass straight through. Every callback is skipped when
 * the callback is null.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ThirdPartLoginListener implements PlatformActionListener {
    /**
     * Selects where onComplete reads the user details from.
     */
    private ShareType shareType;
    private ThirdPartLoginCallback thirdPartLoginCallback;

    public ThirdPartLoginListener(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        this.shareType = shareType;
        this.thirdPartLoginCallback = thirdPartLoginCallback;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (thirdPartLoginCallback != null) {
            // The defaults stay empty strings for types other than QQ, Wechat or Sina, and success
            // still fires with blanks. A map lookup for an absent key gives null instead.
            String userID = "", nickname = "", originalHeadImgUrl = "", headImgUrl = "";
            // QQ takes the id from the platform's stored account and the rest from the response
            // map. figureurl_qq_2 is kept as the original avatar and figureurl_qq_1 as the other.
            if (shareType == ShareType.QQ) {
                userID = platform.getDb().getUserId();
                nickname = (String) hashMap.get("nickname"); //这个是昵称
                originalHeadImgUrl = (String) hashMap.get("figureurl_qq_2"); //原始头像
                headImgUrl = (String) hashMap.get("figureurl_qq_1");
            } else if (shareType == ShareType.Wechat) {
                userID = (String) hashMap.get("unionid"); //唯一识别码
                nickname = (String) hashMap.get("nickname"); //这个是昵称
                originalHeadImgUrl = (String) hashMap.get("headimgurl"); //原始头像
                headImgUrl = (String) hashMap.get("headimgurl");
            } else if (shareType == ShareType.Sina) {
                userID = platform.getDb().getUserId();
                nickname = platform.getDb().getUserName(); //这个是昵称
                originalHeadImgUrl = platform.getDb().getUserIcon(); //原始头像
                headImgUrl = platform.getDb().getUserIcon();
            }

            thirdPartLoginCallback.success(userID, nickname, originalHeadImgUrl, headImgUrl, shareType);
        }

    }

    /**
     * Passes the platform and the throwable on, and drops the action code.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (thirdPartLoginCallback != null) {
            thirdPartLoginCallback.error(platform, throwable);
        }
    }

    /**
     * Passes only the platform on; the action code is dropped.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        if (thirdPartLoginCallback != null) {
            thirdPartLoginCallback.cancel(platform);
        }
    }
}
