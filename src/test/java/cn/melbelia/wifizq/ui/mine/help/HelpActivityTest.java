/*
 * Checks that HelpActivity lists an article added to b.mine and opens it in WebViewActivity.
 * Clicking the article must start the web view with the help title and the article's view URL, and
 * fetching that URL must return a page holding the article body.
 */
package cn.melbelia.wifizq.ui.mine.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.melbelia.wifizq.ui.mine.MineScreenTest;

import com.library.activity.WebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends MineScreenTest {

    @Test
    public void helpListsTheStoredArticlesAndOpensOneInTheWebView() throws Exception {
        b.mine.addArticle(90, "如何出租WiFi", "在租网页填写WiFi信息并发布。", true);
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        waitFor(() -> a.adapter.getCount() > 0);
        // The new article is read from the last row, so articles stored before it do not change
        // the index used.
        int last = a.adapter.getCount() - 1;
        assertEquals("如何出租WiFi", a.adapter.getItem(last).getTitle());

        a.listView.performItemClick(null, last, 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("帮助中心", web.getStringExtra("title"));
        String url = web.getStringExtra("url");
        assertEquals(b.url() + "constant/article/view/90.jhtml", url);
        // Fetching the URL checks the page really serves the stored body, not only that the link
        // is built right.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("在租网页填写WiFi信息并发布。"));
        }
    }
}
