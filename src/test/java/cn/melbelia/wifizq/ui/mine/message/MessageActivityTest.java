/*
 * Seeds two messages for the signed-in user, opens MessageActivity, and checks four things:
 * opening the list marks every message read, the list orders messages newest first, a message's
 * content is cut before its password part, and a long press followed by the dialog's first item
 * deletes a message from both the store and the adapter.
 */
package cn.melbelia.wifizq.ui.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import backend.Store;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.mine.MineScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends MineScreenTest {

    @Test
    public void messagesShowNewestFirstWithPasswordsCutAndDeleteOnLongPress() throws Exception {
        Store.Message older = b.store.message(user.id, "提现通知", "您的提现申请已提交");
        // Moving the store clock 1000 ms forward gives the second message a later time, so the
        // order is fixed and 租网成功 is expected at index 0.
        b.store.advance(1000);
        b.store.message(user.id, "租网成功", "WiFi名称：Home，上网密码：12345678");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> a.adapter.getCount() == 2);
        // The unread count is 0 as soon as the list has loaded, so loading the messages is what
        // marks them read.
        assertEquals(0, b.store.unread(user.id));

        a.adapter.getView(0, null, a.listView);
        assertEquals("租网成功", a.adapter.getItem(0).getTitle());
        // The full content "WiFi名称：Home，上网密码：12345678" comes back as "WiFi名称：Home，", which drops
        // everything from the password label onward.
        assertEquals("WiFi名称：Home，", a.adapter.getItem(0).getContent());

        // Row 1 is the older 提现通知 message, so the long press targets it.
        View row = a.adapter.getView(1, null, a.listView);
        row.findViewById(R.id.tv_content).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> a.adapter.getCount() == 1);
        assertTrue(older.deleted);
        assertEquals("租网成功", a.adapter.getItem(0).getTitle());
    }
}
