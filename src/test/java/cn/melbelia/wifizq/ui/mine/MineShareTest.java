/*
 * Drives the share row on the mine tab end to end. A signed-in user opens the main screen and
 * switches to the mine tab, then taps the share row. The share dialog must carry the download page
 * URL and offer four platforms. Picking one closes the dialog and goes through the platform
 * client, whose cancel answer must add no new dialog and leave the tab responsive.
 */
package cn.melbelia.wifizq.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.MainActivity;

import com.alrizo.sharesdk.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineShareTest extends AppTestBase {

    @Test
    public void sharingTheDownloadLinkEndsInTheStandInsCancel() throws Exception {
        signedIn("13800000131");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ((RadioButton) main.findViewById(R.id.rb_mine)).performClick();
        idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        mine.findViewById(R.id.rl6).performClick();
        idle();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(b.url() + "constant/download.jhtml", dialog.shareUrl);

        GridView grid = dialog.findViewById(R.id.gridview);
        assertEquals(4, grid.getCount());
        // Clicking item 0 with a freshly built row view is enough; the check after it only asks
        // that choosing a platform dismisses the dialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertFalse(dialog.isShowing());
        throughPlatformClient(c);
        // the client answers cancel, which the app takes silently: no "install the client" tip
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // and the tab takes a tap again
        waitFor(() -> mine.findViewById(R.id.tipLayout).getVisibility() == View.GONE);
        tap(mine.findViewById(R.id.rl1));
        assertEquals(MineInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
