/*
 * Tests NickNameActivity in both modes, opened with the same extras MineInfoActivity passes.
 * Saving a nickname must keep sex and e-mail as they were. Mail mode must refuse a malformed
 * address with a toast, then save a valid one without touching the nickname.
 */
package cn.melbelia.wifizq.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest extends AppTestBase {

    /** As MineInfoActivity opens it: NICK_NAME edits the nickname, MAIL the e-mail. */
    private NickNameActivity open(Store.User u, int type) {
        Intent intent = new Intent(app, NickNameActivity.class)
                .putExtra("type", type).putExtra("sex_code", u.sex)
                .putExtra("nick_name", u.nickname).putExtra("email", u.email);
        return Robolectric.buildActivity(NickNameActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheNicknameAndKeepsSexAndMail() throws Exception {
        Store.User u = signedIn("13800000011");
        // Sex and e-mail get non-default values, so a save that sent stale or empty fields would
        // fail the asserts below.
        u.sex = 1;
        u.email = "a@b.cn";
        NickNameActivity a = open(u, NickNameActivity.NICK_NAME);
        assertEquals(u.nickname, text(a, R.id.et_content));
        type(a, R.id.et_content, "小明");
        click(a, R.id.btn_save);
        waitFor(a::isFinishing);
        // The toast is read only after the screen finishes, once the save has returned.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", u.nickname);
        assertEquals(1, u.sex);
        assertEquals("a@b.cn", u.email);
    }

    @Test
    public void mailModeChecksTheAddress() throws Exception {
        Store.User u = signedIn("13800000012");
        NickNameActivity a = open(u, NickNameActivity.MAIL);
        type(a, R.id.et_content, "not-a-mail");
        click(a, R.id.btn_save);
        // This toast is asserted right after the click with no wait, so the address is checked
        // before any request is sent.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_content, "ming@example.com");
        click(a, R.id.btn_save);
        waitFor(a::isFinishing);
        assertEquals("ming@example.com", u.email);
        assertFalse(u.nickname.isEmpty());
    }
}
