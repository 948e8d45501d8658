/*
 * Opens AboutActivity and checks its version text, then taps three items in turn and reads the
 * next started intent after each tap. The privacy item starts WebViewActivity with a title and a
 * URL under the backend's constant path, the QR item starts a screen that shows the download URL,
 * and the complaint item starts SuggestActivity. Each getNextStartedActivity call consumes one
 * intent, so the taps and the reads must stay in the same order.
 */
package cn.melbelia.wifizq.ui.mine.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import com.library.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTheVersionAndOpensTheLegalPagesAndQrCode() throws Exception {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0", text(a, R.id.tv_version));

        click(a, R.id.tv_private_policy);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        // the page is one the backend serves
        String url = page.getStringExtra("url");
        // Only the part from "constant/" onward is compared, so the host at the front of the URL
        // can differ from run to run.
        assertEquals("constant/article/view/49.jhtml", url.substring(url.indexOf("constant/")));

        click(a, R.id.tv_qrcode);
        Intent qr = shadowOf(a).getNextStartedActivity();
        // QRCodeActivity is built from the captured intent, so the URL it shows is worked out from
        // whatever extras the About screen put in that intent.
        QRCodeActivity code = Robolectric.buildActivity(QRCodeActivity.class, qr).setup().get();
        assertEquals(b.url() + "constant/download.jhtml", text(code, R.id.tv_download_url));

        click(a, R.id.tv_complaint_or_suggest);
        assertEquals(SuggestActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
