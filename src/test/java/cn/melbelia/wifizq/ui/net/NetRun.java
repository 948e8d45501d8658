package cn.melbelia.wifizq.ui.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Home;
import backend.Store;

import cn.melbelia.wifizq.AppTestBase;

/** The stand-in backend for the home/borrow tests: the app pointed at it, a signed-in renter and a lessor's listing. */
public class NetRun {
    public final Backend b;
    public final Store.User renter;
    public final Store.User lessor;

    public NetRun() throws Exception {
        b = AppTestBase.startBackendForApp();
        renter = b.store.addUser("13800000001", "pw");
        lessor = b.store.addUser("13800000002", "pw");
        Hawk.put("session_id", b.store.login(renter));
    }

    /** A listing as the lease screens publish it: 20M, two rentable seats, broadband paid for a year. */
    public Home.Listing listing(String ssid, String mac) {
        Home.Listing l = new Home.Listing();
        l.ownerUid = lessor.id;
        l.wbOperator = "中国电信";
        l.wbRate = "20M";
        l.wbExpireDay = LocalDate.now().plusYears(1);
        l.locLat = 23.1327;
        l.locLng = 113.3779;
        l.netwSsid = ssid;
        l.netwPassword = "secret88";
        l.macAddr = mac;
        l.selfUse = 1;
        l.rentUse = 2;
        return b.home.publish(l);
    }

    /** A borrow paid from the wallet on the listing's package of the given type, running for the given hours. */
    public Home.Share borrow(Home.Listing l, int type, long hours) {
        Home.Order o = new Home.Order();
        o.uid = renter.id;
        o.wifiId = l.id;
        for (Home.Package p : b.home.packages) {
            if (p.wifiId == l.id && p.type == type) {
                o.pacId = p.id;
            }
        }
        o.mac = "0A1B2C3D4E5F";
        o.mac1 = type == 3 ? "0A1B2C3D4E60" : null;
        b.home.paid(o, b.store.now() + hours * 3600000L);
        return b.home.shares.get(b.home.shares.size() - 1);
    }

    public void stop() {
        AppTestBase.stopBackend(b);
    }

    /** Clicks and lets the main looper run what the click posted (dialog buttons, ButterKnife's debouncing). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
