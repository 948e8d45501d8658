/*
 * Robolectric tests of registration. fill() types a phone and, if asked, requests a code and types
 * the one the store recorded. It then enters the password secret1 and ticks the agreement box,
 * leaving the register tap to the test. Success is checked through the new session and the
 * Register2Activity started next, which shows the invite code.
 */
package cn.melbelia.wifizq.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTestBase {

    private RegisterActivity fill(String phone, boolean sendCode) throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        if (sendCode) {
            // The code is issued asynchronously, so fill() waits until smsCodes holds it before
            // typing it.
            click(a, R.id.tv_code);
            waitFor(() -> b.store.smsCodes.containsKey(phone));
            type(a, R.id.et_code, b.store.smsCodes.get(phone));
        }
        type(a, R.id.et_password, "secret1");
        ((CheckBox) a.findViewById(R.id.cb_choose)).setChecked(true);
        return a;
    }

    @Test
    public void registersLogsInAndShowsTheInviteCode() throws Exception {
        RegisterActivity a = fill("13800000071", true);
        click(a, R.id.btn_register);
        waitFor(a::isFinishing);
        Store.User u = b.store.userByPhone("13800000071");
        assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));

        Intent next = shadowOf(a).getNextStartedActivity();
        // The intent the register screen started is used to build Register2Activity, so what it
        // shows can be checked.
        Register2Activity done = Robolectric.buildActivity(Register2Activity.class, next).setup().get();
        assertEquals(u.uCode, text(done, R.id.tv_present_code));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_presenter_code_layout).getVisibility());
        // The invite code also appears inside the step text.
        assertTrue(text(done, R.id.tv_get_step).contains(u.uCode));
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() throws Exception {
        b.store.addUser("13800000072", "secret1");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000072");
        click(a, R.id.tv_code);
        waitForToast("该手机号已经被注册");
        // A phone that is already registered gets no code, and the send button is enabled again.
        assertNull(b.store.smsCodes.get("13800000072"));
        assertTrue(a.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void aWrongCodeOrNoAgreementRegistersNobody() throws Exception {
        RegisterActivity a = fill("13800000073", true);
        ((CheckBox) a.findViewById(R.id.cb_choose)).setChecked(false);
        click(a, R.id.btn_register);
        // The agreement is checked before any request, so the toast is there right away.
        assertEquals("请同意《WIFI变现服务使用法律条款》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.cb_choose)).setChecked(true);
        String sent = b.store.smsCodes.get("13800000073");
        // This picks a code sure to differ from the one sent, in the same way as the reset test.
        type(a, R.id.et_code, "000000".equals(sent) ? "111111" : "000000");
        click(a, R.id.btn_register);
        waitForToast("手机校验码错误");
        // The wrong code creates no user and leaves the screen open.
        assertNull(b.store.userByPhone("13800000073"));
        assertFalse(a.isFinishing());
    }
}
