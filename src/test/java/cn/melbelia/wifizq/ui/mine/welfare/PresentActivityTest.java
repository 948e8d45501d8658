/*
 * Checks the gifts list and a gift's detail page. Two gifts are redeemed: a 充电宝 that is shipped
 * with an express number, then a 现金红包 with status 4. The list's copy button and the detail's two
 * copy buttons put the gift code and the express number on the clipboard. A tap on the footer
 * starts nothing, and an item click at position 1 opens the details with present_id.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.Accounts;
import backend.Mine;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.MineScreenTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresentActivityTest extends MineScreenTest {

    /**
     * Returns the text of the first item of the primary clip. If nothing has been copied,
     * getPrimaryClip returns null and this throws.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void giftsListAndOpenTheirDetailsWithCodesToCopy() throws Exception {
        Accounts.Address home = new Accounts.Address();
        home.contactName = "张三";
        home.contactPhone = "13800138000";
        home.province = "广东省";
        home.city = "广州市";
        home.county = "天河区";
        home.street = "示例路1号";
        b.accounts.addresses.put(user.id, home);
        Mine.Gift gift = b.mine.redeem(user, user.uCode, "充电宝", 59.0);
        b.mine.shipGift(gift, "SF1234567890");
        // Moving the clock puts the red packet after the shipped gift in time, so the shipped gift
        // sits at position 1.
        b.store.advance(1000);
        b.mine.redeem(user, "HB2024", "现金红包", 5.0).status = 4;
        PresentActivity a = Robolectric.buildActivity(PresentActivity.class).setup().get();
        waitFor(() -> a.listView.getAdapter().getCount() == 3);

        View row = a.listView.getAdapter().getView(1, null, a.listView);
        assertEquals("已发货", ((android.widget.TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        row.findViewById(R.id.tv_copy).performClick();
        assertEquals(gift.code, clip());
        // A click at position 0 starts nothing either; the single assertNull below covers both
        // this click and the footer tap.
        a.listView.performItemClick(row, 0, 0);
        // a finger's tap on the footer opens nothing
        a.listView.scrollListBy(100);
        // The list is scrolled first, and then a real touch is sent to the footer. idleFor lets
        // any delayed click handling run before the test asserts that nothing started.
        tap(a.footerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(a).getNextStartedActivity());
        a.listView.performItemClick(row, 1, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(gift.id, details.getLongExtra("present_id", 0));

        PresentDetailsActivity d = Robolectric.buildActivity(PresentDetailsActivity.class, details).setup().get();
        waitFor(() -> "SF1234567890".equals(text(d, R.id.tv_express_no)));
        assertEquals("张三", text(d, R.id.tv_name));
        // The address is province, city, county and street joined with no separators.
        assertEquals("广东省广州市天河区示例路1号", text(d, R.id.tv_addr));
        // The price 59.0 is shown with a ¥ prefix.
        assertEquals("¥59.0", text(d, R.id.tv_pri));
        assertEquals("已发货", text(d, R.id.tv_order_status));
        click(d, R.id.tv_copy);
        assertEquals(gift.code, clip());
        click(d, R.id.tv_express_code);
        assertEquals("SF1234567890", clip());
    }
}
