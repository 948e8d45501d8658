/*
 * Robolectric tests of login by phone and password, and of QQ and WeChat login with phone binding.
 * Results are checked through Hawk storage (session_id, pre_account), the store's session map,
 * started intents and toasts. login() only fills the form and taps, leaving each test to wait for
 * finishing or a toast. afterQQ() taps the QQ icon and passes the controller to the inherited
 * throughPlatformClient. Binding screens are built from the intents the login screen starts, so a
 * test follows the whole path from LoginActivity through BindPhoneActivity to MainActivity.
 */
package cn.melbelia.wifizq.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import backend.Store;

import cn.jpush.android.api.JPushInterface;
import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.ui.MainActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    private LoginActivity login(String phone, String password) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_login);
        return a;
    }

    /** A login screen whose QQ icon was tapped, once the QQ client has answered. */
    private LoginActivity afterQQ() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        click(c.get(), R.id.iv_login_qq);
        throughPlatformClient(c);
        return c.get();
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        Store.User u = b.store.addUser("13800000061", "secret1");
        LoginActivity a = login(u.phone, "secret1");
        waitFor(a::isFinishing);
        // The session_id kept in Hawk must map, in the store's sessions, to this user's id;
        // pre_account keeps the phone that was typed.
        assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));
        assertEquals(u.phone, Hawk.get("pre_account"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The push alias is set after the screen finishes, so the looper is run first; the alias
        // is the user id as text.
        idle();
        assertEquals(u.id + "", JPushInterface.getAlias());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneShowTheServerMessage() throws Exception {
        b.store.addUser("13800000062", "secret1");
        LoginActivity a = login("13800000062", "secret2");
        // Both messages come from the backend's answer, first for a wrong password and then for an
        // unknown phone.
        waitForToast("帐号或密码错误");
        assertFalse(a.isFinishing());
        login("13800000069", "secret1");
        waitForToast("手机号码不存在");
        // Neither failed attempt saved a session.
        assertFalse(Hawk.contains("session_id"));
    }

    @Test
    public void theButtonStaysOffOnBadInput() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits keeps the button off, as does a five-character password. An eleven-digit
        // phone with a six-character password turns it on.
        type(a, R.id.et_phone, "1380000006");
        type(a, R.id.et_password, "secret1");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_phone, "13800000063");
        type(a, R.id.et_password, "12345");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_password, "123456");
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void thirdPartyLoginBindsAnExistingAccountOnce() throws Exception {
        Store.User u = b.store.addUser("13800000064", "secret1");
        // The property holds three comma-separated fields; the first comes back as thirdAccount in
        // the bind intent. It is cleared in finally so later tests do not see it.
        System.setProperty("wifizq.share.identity", "qq-openid-1,QQ小明,http://127.0.0.1/q.png");
        try {
            LoginActivity a = afterQQ();
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent bind = shadowOf(a).getNextStartedActivity();
            assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
            assertEquals("qq-openid-1", bind.getStringExtra("thirdAccount"));
            // QQ is origin 3, while the WeChat binding test uses 2.
            assertEquals(3, bind.getIntExtra("loginOrigin", 0));

            BindPhoneActivity host = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
            idle();
            type(host, R.id.et_phone, u.phone);
            type(host, R.id.et_password, "secret1");
            click(host, R.id.btn_login);
            // Binding to an existing account signs in and closes the bind screen.
            waitFor(host::isFinishing);
            assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));

            // the next QQ sign-in goes straight in
            Hawk.delete("session_id");
            LoginActivity again = afterQQ();
            // This time no bind screen is started: the stored binding leads straight to a session
            // and MainActivity.
            waitFor(again::isFinishing);
            assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));
            assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("wifizq.share.identity");
        }
    }

    @Test
    public void backingOutOfQQLeavesTheLoginButtonWorking() throws Exception {
        Store.User u = b.store.addUser("13800000066", "secret1");
        // The QQ answer here carries no identity property, and the screen must still accept a
        // normal login afterwards.
        LoginActivity a = afterQQ();
        type(a, R.id.et_phone, u.phone);
        type(a, R.id.et_password, "secret1");
        tap(a.findViewById(R.id.btn_login));
        waitFor(a::isFinishing);
        assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));
    }

    @Test
    public void aWechatSignInThatFailsAtOnceFreesTheScreen() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.iv_login_wechat);
        // with no WeChat client the SDK answers onError at once, on its own thread
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Reflection reads the listener the screen registered on the WeChat platform. onError is
        // called from a separate thread that is joined before waiting, so the screen has to move
        // the toast and the hiding of tipLayout to the UI thread itself.
        final PlatformActionListener listener = ReflectionHelpers.getField(wechat, "listener");
        Thread sdk = new Thread(() -> listener.onError(wechat, Platform.ACTION_USER_INFOR, new Exception("WechatClientNotExistException")));
        sdk.start();
        sdk.join();
        waitForToast("您尚未安装微信客户端");
        assertEquals(View.GONE, a.findViewById(R.id.tipLayout).getVisibility());
    }

    @Test
    public void aBindingLoginAnsweredAfterTheScreenClosedStillSignsIn() throws Exception {
        Store.User u = b.store.addUser("13800000068", "secret1");
        Intent bind = new Intent(app, BindPhoneActivity.class).putExtra("thirdAccount", "qq-openid-4").putExtra("loginOrigin", 3);
        ActivityController<BindPhoneActivity> c = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup();
        idle();
        type(c.get(), R.id.et_phone, u.phone);
        type(c.get(), R.id.et_password, "secret1");
        // performClick is used so nothing waits for the answer before the screen is destroyed.
        c.get().findViewById(R.id.btn_login).performClick();
        c.pause().stop().destroy(); // the user leaves before the answer lands
        // The session is still saved after the screen is gone.
        waitFor(() -> Hawk.contains("session_id"));
        assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));
    }

    @Test
    public void theBindPagesForgottenPasswordLinkOpensTheReset() throws Exception {
        Intent bind = new Intent(app, BindPhoneActivity.class).putExtra("thirdAccount", "qq-openid-3").putExtra("loginOrigin", 3);
        BindPhoneActivity host = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        idle();
        type(host, R.id.et_phone, "13800000067");
        click(host, R.id.tv_forget_password);
        // The forgotten-password link passes the typed phone on as the "phone" extra.
        Intent reset = shadowOf(host).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000067", reset.getStringExtra("phone"));
    }

    @Test
    public void thirdPartyLoginBindsANewAccount() throws Exception {
        Intent bind = new Intent(app, BindPhoneActivity.class).putExtra("thirdAccount", "wx-union-2")
                .putExtra("avatar", "http://127.0.0.1/w.png").putExtra("name", "微信小红").putExtra("loginOrigin", 2);
        BindPhoneActivity host = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((TabLayout) host.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        View page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof BindPhoneNoFragment) page = f.getView();
        }
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000065");
        page.findViewById(R.id.tv_code).performClick();
        idle(); // lets ButterKnife's debounced click through again before 登录
        waitFor(() -> b.store.smsCodes.containsKey("13800000065"));
        ((EditText) page.findViewById(R.id.et_code)).setText(b.store.smsCodes.get("13800000065"));
        ((EditText) page.findViewById(R.id.et_password)).setText("secret1");
        page.findViewById(R.id.btn_login).performClick();
        waitFor(host::isFinishing);
        Store.User u = b.store.userByPhone("13800000065");
        // The name and avatar extras are saved on the newly created user.
        assertEquals("微信小红|http://127.0.0.1/w.png", u.nickname + "|" + u.avatar);
        // The binding is keyed by loginOrigin and thirdAccount joined with a colon.
        assertEquals(Long.valueOf(u.id), b.accounts.thirdBindings.get("2:wx-union-2"));
        assertEquals(Long.valueOf(u.id), b.store.sessions.get((String) Hawk.get("session_id")));
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
