/*
 * Runs NetSpeedActivity against a file served over HTTP and named by the wifizq.speedTestUrl
 * system property, which is set in setUp, changed inside a test and cleared in tearDown. Each test
 * taps btn_test, checks that it is disabled while the download runs, and polls the main looper
 * until it is enabled again. The last toast then tells whether the test ended done or failed. The
 * cases are a retest during which the screen is stopped and restarted, a missing file, and a body
 * sent chunked with no length.
 */
package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import cn.melbelia.wifizq.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class NetSpeedActivityTest {
    private NetRun run;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        // The property has to be in place before the tap, since the second test changes it between
        // taps and expects each tap to use the new URL.
        System.setProperty("wifizq.speedTestUrl", run.b.url() + "files/speedtest.bin");
    }

    @After
    public void tearDown() {
        // Cleared before the backend stops, so no later test inherits this URL.
        System.clearProperty("wifizq.speedTestUrl");
        run.stop();
    }

    @Test
    public void speedTestDownloadsTheServedFileThenOffersARetest() throws Exception {
        ActivityController<NetSpeedActivity> screen = Robolectric.buildActivity(NetSpeedActivity.class).setup();
        final Button test = screen.get().findViewById(R.id.btn_test);

        test.performClick();
        assertFalse(test.isEnabled());
        NetRun.until(test::isEnabled);
        assertEquals("重新测速", test.getText().toString());
        assertEquals("测速完成", ShadowToast.getTextOfLatestToast());

        // the user leaves during the retest and comes back
        test.performClick();
        // The screen is paused and stopped while the retest downloads. The button must still come
        // back enabled and stay so after restart and resume.
        screen.pause().stop();
        NetRun.until(test::isEnabled);
        screen.restart().resume();
        assertTrue(test.isEnabled());
    }

    @Test
    public void aFailedDownloadOrOneOfUnknownLengthStillEndsTheTest() throws Exception {
        // A file the backend does not serve; the button must still be re-enabled, with the failure
        // toast.
        System.setProperty("wifizq.speedTestUrl", run.b.url() + "files/none.bin");
        final Button test = Robolectric.buildActivity(NetSpeedActivity.class).setup().get().findViewById(R.id.btn_test);
        test.performClick();
        NetRun.until(test::isEnabled);
        assertEquals("测速失败", ShadowToast.getTextOfLatestToast());

        // a server that sends the file chunked, without a Content-Length
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", ex -> {
            // A length of 0 makes the JDK server send the body chunked, so the client sees no
            // Content-Length.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(new byte[64 * 1024]);
            }
        });
        chunked.start();
        System.setProperty("wifizq.speedTestUrl", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/speedtest.bin");
        test.performClick();
        assertFalse(test.isEnabled());
        NetRun.until(test::isEnabled);
        // Stopped only after the wait, so the server stays up for the whole download; a delay of 0
        // stops it at once.
        chunked.stop(0);
        assertEquals("测速完成", ShadowToast.getTextOfLatestToast());
    }
}
