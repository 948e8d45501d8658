package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import cn.melbelia.wifizq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetSpeedActivityTest {
    private NetRun run;

    @Before
    public void setUp() throws Exception {
        run = new NetRun();
        System.setProperty("wifizq.speedTestUrl", run.b.url() + "files/speedtest.bin");
    }

    @After
    public void tearDown() {
        System.clearProperty("wifizq.speedTestUrl");
        run.stop();
    }

    @Test
    public void speedTestDownloadsTheServedFileThenOffersARetest() throws Exception {
        NetSpeedActivity activity = Robolectric.buildActivity(NetSpeedActivity.class).setup().get();
        final Button test = activity.findViewById(R.id.btn_test);

        test.performClick();
        assertFalse(test.isEnabled());
        NetRun.until(test::isEnabled);
        assertEquals("重新测速", test.getText().toString());
        assertEquals("测速完成", ShadowToast.getTextOfLatestToast());
    }
}
