/*
 * Reports the share target a user picked, and any share failures.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;

/**
 * 分享回调
 */
public interface ShareCallBack {
    void callBack(ShareType shareType);
    void onError(Platform platform, int action, Throwable throwable);
}
