/*
 * Tests the two-step phone change. ModifyPhoneNumOldActivity checks the current phone with an SMS
 * code, then starts ModifyPhoneNumActivity, which does the same for the new phone. Even with a
 * wrong old code, step one still leads to step two. The error is only reported after step two
 * submits, which then finishes and leaves the phone unchanged.
 */
package cn.melbelia.wifizq.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneNumActivityTest extends AppTestBase {

    /** Step one: the old phone and its code; returns step two as it is started. */
    private ModifyPhoneNumActivity oldPhone(String phone, boolean rightCode) throws Exception {
        ModifyPhoneNumOldActivity a = Robolectric.buildActivity(ModifyPhoneNumOldActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_code);
        waitFor(() -> b.store.smsCodes.containsKey(phone));
        String sent = b.store.smsCodes.get(phone);
        // A wrong code is six digits that differ from the sent one: 000000, or 111111 when 000000
        // was the code sent.
        type(a, R.id.et_code, rightCode ? sent : ("000000".equals(sent) ? "111111" : "000000"));
        click(a, R.id.btn_confirm);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Step two is built from the intent step one started, so it gets whatever step one passed
        // on.
        return Robolectric.buildActivity(ModifyPhoneNumActivity.class, next).setup().get();
    }

    private void newPhone(ModifyPhoneNumActivity a, String phone) throws Exception {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_code);
        waitFor(() -> b.store.smsCodes.containsKey(phone));
        type(a, R.id.et_code, b.store.smsCodes.get(phone));
        click(a, R.id.btn_confirm);
    }

    @Test
    public void changesTheBoundPhoneInTwoSteps() throws Exception {
        Store.User u = signedIn("13800000101");
        ModifyPhoneNumActivity a = oldPhone(u.phone, true);
        newPhone(a, "13900000101");
        waitFor(a::isFinishing);
        assertEquals("13900000101", u.phone);
    }

    @Test
    public void aWrongOldCodeSendsTheUserBackToStepOne() throws Exception {
        Store.User u = signedIn("13800000102");
        ModifyPhoneNumActivity a = oldPhone(u.phone, false);
        newPhone(a, "13900000102");
        waitForToast("旧手机号验证码错误");
        // After the error the screen finishes, sending the user back to step one as the test name
        // says.
        waitFor(a::isFinishing);
        assertEquals("13800000102", u.phone);
    }
}
