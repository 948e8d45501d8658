/*
 * Tests the password reset by SMS code. change enters the phone, asks for a code and waits for
 * b.store.smsCodes to hold one for that phone, then types it with the new password and submits. A
 * success must replace the password, drop both the saved and the server session, and lead to
 * LoginActivity, where the new password signs in. A code sent to another phone must be refused and
 * leave the password as it was.
 */
package cn.melbelia.wifizq.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.login.LoginActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends AppTestBase {

    private ChangePasswordActivity change(String phone, String password) throws Exception {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_code);
        // The code is read only after smsCodes holds it, so the request has reached b.store before
        // typing.
        waitFor(() -> b.store.smsCodes.containsKey(phone));
        type(a, R.id.et_code, b.store.smsCodes.get(phone));
        type(a, R.id.et_password, password);
        click(a, R.id.btn_confirm);
        return a;
    }

    @Test
    public void changesThePasswordThenLogsInAgain() throws Exception {
        Store.User u = signedIn("13800000091");
        String old = Hawk.get("session_id");
        ChangePasswordActivity a = change(u.phone, "newpass1");
        waitFor(a::isFinishing);
        assertEquals("newpass1", u.password);
        assertFalse(Hawk.contains("session_id"));
        // The old session token must no longer map to any user.
        assertNull(b.store.sessions.get(old));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_phone, u.phone);
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // The session_id saved by the new login must map to this user's id.
        assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));
    }

    @Test
    public void aCodeSentToAnotherPhoneIsRefused() throws Exception {
        Store.User u = signedIn("13800000092");
        ChangePasswordActivity a = change("13800000093", "newpass1");
        waitForToast("手机校验码错误");
        assertEquals("123456", u.password);
        assertFalse(a.isFinishing());
    }
}
