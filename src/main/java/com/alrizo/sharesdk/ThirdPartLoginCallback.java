/*
 * Receives the outcome of a third-party login: user details and the platform type on success, or
 * the ShareSDK Platform on error or cancel.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;

/**
 * 第三方登录回调
 */
public interface ThirdPartLoginCallback {
    void success(String userId, String nickname, String originalHeadImgUrl, String headImgUrl, ShareType shareType);

    void error(Platform platform, Throwable throwable);

    void cancel(Platform platform);
}
