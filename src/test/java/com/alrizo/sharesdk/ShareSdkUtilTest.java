/*
 * Tests ShareSdkUtil's third-party sign-in and share panel under a plain Application, after
 * ShareSdkUtil.init. login starts thirdPartLogin, builds the ClientActivity it launched, and waits
 * until the callback fills Result. The identity comes from the Platform.IDENTITY_PROPERTY system
 * property, and with none set the sign-in reports cancel. share must show a ShareDialog that holds
 * the given link and the very same bitmap.
 */
package com.alrizo.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.melbelia.wifizq.AppTestBase;
import cn.sharesdk.framework.ClientActivity;
import cn.sharesdk.framework.Platform;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareSdkUtilTest {

    /** What LoginActivity's callback is handed: uname, nickname, raw, thumbnail and type, or "cancel". */
    static class Result implements ThirdPartLoginCallback {
        /**
         * The callback writes this field while login's polling reads it; volatile makes the write
         * visible across threads.
         */
        volatile String got;

        @Override
        public void success(String userId, String nickname, String originalHeadImgUrl, String headImgUrl, ShareType shareType) {
            // Joining the five values with | lets one string comparison check them all; a null
            // shows as the text null.
            got = userId + "|" + nickname + "|" + originalHeadImgUrl + "|" + headImgUrl + "|" + shareType;
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            // A failure shows up as error followed by the throwable's text, so a test expecting
            // success fails with the cause visible.
            got = "error " + throwable;
        }

        @Override
        public void cancel(Platform platform) {
            got = "cancel " + platform.getName();
        }
    }

    private static String login(ShareType type) throws InterruptedException {
        Result result = new Result();
        ShareSdkUtil.thirdPartLogin(type, result);
        // the platform's client screen answers as it closes
        Robolectric.buildActivity(ClientActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppTestBase.waitFor(() -> result.got != null);
        return result.got;
    }

    @Before
    public void initShareSdk() {
        // Initialised before each test, on the fresh application that Robolectric makes for it.
        ShareSdkUtil.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearIdentity() {
        // Cleared so that backingOutOfSignInReportsCancel runs with no identity set.
        System.clearProperty(Platform.IDENTITY_PROPERTY);
    }

    @Test
    public void eachPlatformReportsTheSignedInIdentity() throws Exception {
        System.setProperty(Platform.IDENTITY_PROPERTY, "u-1001,小明,http://127.0.0.1/a.png");
        // The raw and thumbnail URLs are equal, since both come from the one URL in the property;
        // the platform type is appended per call.
        String expected = "u-1001|小明|http://127.0.0.1/a.png|http://127.0.0.1/a.png|";
        assertEquals(expected + "QQ", login(ShareType.QQ));
        // Wechat takes the id from the answer's unionid, Sina from the platform's account
        assertEquals(expected + "Wechat", login(ShareType.Wechat));
        assertEquals(expected + "Sina", login(ShareType.Sina));
    }

    @Test
    public void shareHandsTheLinkAndImageToThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShareSdkUtil.share(image, activity, "WiFi租", "一起来租WiFi", "http://127.0.0.1/s", null);
        ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
        // what a tap on any platform sends as the webpage's link and image
        assertEquals("http://127.0.0.1/s", panel.shareUrl);
        assertSame(image, panel.imageData);
    }

    @Test
    public void backingOutOfSignInReportsCancel() throws Exception {
        // With no identity property, the platform answers cancel, and getName gives QQ.
        assertEquals("cancel QQ", login(ShareType.QQ));
    }
}
