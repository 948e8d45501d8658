/*
 * Robolectric tests of the password-reset screen. sendCode() types a phone, taps send and waits
 * until the backend store has recorded a code for that phone; the tests read that code back and
 * type it in. The outcome is checked through toasts, the error dialog and the password stored on
 * the user.
 */
package cn.melbelia.wifizq.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends AppTestBase {

    private ForgetPasswordActivity sendCode(String phone) throws Exception {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.rl_send_code);
        // The code is not known in advance, so it is read from smsCodes once it appears.
        waitFor(() -> b.store.smsCodes.containsKey(phone));
        return a;
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        Store.User u = b.store.addUser("13800000001", "oldpass");
        ForgetPasswordActivity a = sendCode(u.phone);
        type(a, R.id.et_code, b.store.smsCodes.get(u.phone));
        type(a, R.id.et_password, "newpass1");
        click(a, R.id.btn_confirm);
        waitFor(a::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", u.password);
    }

    @Test
    public void wrongCodeShowsTheCodeDialogAndKeepsThePassword() throws Exception {
        Store.User u = b.store.addUser("13800000002", "oldpass");
        ForgetPasswordActivity a = sendCode(u.phone);
        String sent = b.store.smsCodes.get(u.phone);
        // This picks a code sure to differ from the one sent: "000000", or "111111" if that was
        // the one sent.
        type(a, R.id.et_code, "000000".equals(sent) ? "111111" : "000000");
        type(a, R.id.et_password, "newpass1");
        click(a, R.id.btn_confirm);
        waitFor(() -> "验证码错误".equals(dialogMessage()));
        assertEquals("oldpass", u.password);
        assertFalse(a.isFinishing());
        // the countdown stops so another code can be asked for
        assertTrue(a.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() throws Exception {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Seven digits is not a valid phone, so the screen refuses it at once with a toast.
        type(a, R.id.et_phone, "1380000");
        click(a, R.id.rl_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13800000003");
        type(a, R.id.et_code, "123456");
        // The password is five characters, below the six-to-sixteen range in the toast.
        type(a, R.id.et_password, "12345");
        click(a, R.id.btn_confirm);
        assertEquals("请输入密码（6-16个字符）", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the backend, so no code was ever recorded.
        assertTrue(b.store.smsCodes.isEmpty());
    }
}
