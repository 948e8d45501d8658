// Stand-in for ShareSDK's QQ platform, cn.sharesdk.tencent.qq.QQ.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.getUserName());
        res.put("figureurl_qq_1", db.getUserIcon());
        // Gives the same icon for both sizes, unlike QQ, whose avatars are 40px and 100px.
        res.put("figureurl_qq_2", db.getUserIcon());
        return res;
    }
}
