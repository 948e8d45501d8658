/*
 * Drives the banner detail screen under Robolectric against a NetRun server started fresh for each
 * test and stopped after it. Once the ad page is read to its bottom a reward panel shows. Claiming
 * the reward credits the renter's balance by the banner price exactly once and shows a dialog that
 * leads to the wallet. Backing out while the claim is in flight still credits the balance but
 * leaves no dialog. The RenderedPage shadow replaces every WebView's content height and scale, so
 * the page's bottom edge sits at a known pixel.
 */
package cn.melbelia.wifizq.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.wallet.WalletActivity;
import cn.melbelia.wifizq.ui.net.NetRun;
import cn.melbelia.wifizq.widget.MyWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import backend.Home;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerDetailActivityTest.RenderedPage.class)
public class BannerDetailActivityTest {

    /** The page renderer's part: a loaded page 1333 px tall at scale 1.5, 1999.5 px on screen. */
    @Implements(WebView.class)
    public static class RenderedPage extends ShadowWebView {
        @Implementation
        protected int getContentHeight() {
            return 1333;
        }

        @Implementation
        protected float getScale() {
            return 1.5f;
        }
    }

    private NetRun run;
    private Home.Banner banner;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        // The first banner the server lists on its home data is the one opened, so that list must
        // not be empty.
        banner = run.b.home.banners.get(0);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so each test's NetRun is stopped before the next
        // one starts its own.
        run.stop();
    }

    private BannerDetailActivity open() throws Exception {
        // The screen gets an absolute URL, made of the server's base URL and the banner's relative
        // link, plus the banner id and price as extras.
        Intent intent = new Intent().putExtra("url", run.b.url() + banner.link)
                .putExtra("banner_id", banner.id).putExtra("pri", banner.price);
        BannerDetailActivity activity = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
        // The field is final so the lambdas can capture it. With the shadowed content of 1333 px
        // at scale 1.5, the page is 1999.5 px tall, so scrolling to 1999 minus the view height
        // puts the view's bottom edge at pixel 1999.
        final MyWebView web = activity.findViewById(R.id.web_view);
        // Blocks until the screen has set the web view's scroll to 1 itself, before the test
        // scrolls any further.
        NetRun.until(() -> web.getScrollY() == 1);
        // read to the bottom of the page, as far as whole pixels go
        web.scrollTo(0, 1999 - web.getHeight());
        return activity;
    }

    @Test
    public void rewardAtTheBottomOfTheAdLandsInTheWalletOnce() throws Exception {
        BannerDetailActivity activity = open();
        View panel = activity.findViewById(R.id.ll_presenter);
        // Reaching the bottom is what makes the reward panel appear.
        assertEquals(View.VISIBLE, panel.getVisibility());

        NetRun.click(activity.findViewById(R.id.iv_present));
        // The claim answers asynchronously, so the test waits until the panel has hidden and a
        // dialog exists, not just one of the two.
        NetRun.until(() -> panel.getVisibility() == View.GONE && ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The balance is a floating value, so it is compared within 0.001 of the banner price.
        assertEquals(banner.price, run.renter.balance, 0.001);
        NetRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_look));
        // getNextStartedActivity shows that the dialog's tv_look button starts WalletActivity.
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // read again later: the server knows it was claimed, so no panel at the bottom
        BannerDetailActivity again = open();
        // The second visit runs on the same server, which now records the claim, so the panel
        // stays hidden even at the bottom.
        assertEquals(View.GONE, again.findViewById(R.id.ll_presenter).getVisibility());
        // The balance is unchanged from the first claim, which shows the reward was paid once.
        assertEquals(banner.price, run.renter.balance, 0.001);
    }

    @Test
    public void backWhileTheRewardIsClaimedShowsNoDialog() throws Exception {
        BannerDetailActivity activity = open();
        // back before the claim answers: the reward still lands, the closed screen shows nothing
        activity.findViewById(R.id.iv_present).performClick();
        // Leaves the screen before the claim request has had a chance to answer.
        activity.onBackPressed();
        // A positive balance shows the claim reached the server even though the screen has closed.
        NetRun.until(() -> run.renter.balance > 0);
        // Gives the claim's answer time to arrive at the closed screen before the test checks that
        // it opened no dialog.
        Thread.sleep(100);
        NetRun.until(() -> ShadowDialog.getLatestDialog() == null);
        assertEquals(banner.price, run.renter.balance, 0.001);
    }
}
