// Stand-in for ShareSDK's Sina Weibo platform, cn.sharesdk.sina.weibo.SinaWeibo.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        // Gives only three of the many user fields that Weibo's API returns.
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("screen_name", db.getUserName());
        res.put("profile_image_url", db.getUserIcon());
        return res;
    }
}
