// Stand-in for a platform's client app (QQ, WeChat, Weibo) that ShareSDK opens to sign in or share: a screen of its own that closes at once and gives the platform's answer as it closes, so the calling screen pauses and resumes as with the real client.
package cn.sharesdk.framework;

import android.app.Activity;
import android.os.Bundle;

public class ClientActivity extends Activity {
    static final String EXTRA_PLATFORM = "platform";
    static final String EXTRA_ACTION = "action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        ShareSDK.getPlatform(getIntent().getStringExtra(EXTRA_PLATFORM)).answer(getIntent().getIntExtra(EXTRA_ACTION, 0));
    }
}
