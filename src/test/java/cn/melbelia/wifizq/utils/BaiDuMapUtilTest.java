/*
 * Checks BaiDuMapUtil.startLocation with a fix supplied through the wifizq.location system
 * property, given as comma-separated latitude, longitude and address parts. After the main looper
 * runs, onSuccess must receive the address and then the coordinates, longitude before latitude.
 * The same fix must also be kept for getLatLng and getAddress.
 */
package cn.melbelia.wifizq.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.location.Address;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiDuMapUtilTest {

    @After
    public void clearLocation() {
        // Cleared after each test, so the fixed location reaches no other test.
        System.clearProperty("wifizq.location");
    }

    @Test
    public void startLocationHandsTheFixAndAddressToItsListenerAndSavesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Latitude 31.2304 comes first here, but the callback receives lng 121.4737 and then lat
        // 31.2304.
        System.setProperty("wifizq.location", "31.2304,121.4737,上海市,上海市,黄浦区,南京东路,289");
        final Object[] got = new Object[3];
        BaiDuMapUtil.startLocation(activity, new BaiDuMapUtil.BaiDuLocationListener() {
            @Override
            public void onSuccess(Address address, double lng, double lat) {
                got[0] = address;
                got[1] = lng;
                got[2] = lat;
            }

            @Override
            public void onFailure(int errorCode) {
                got[0] = errorCode;
            }
        });
        // The listener's results are checked only after the main looper has run what startLocation
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("黄浦区", ((Address) got[0]).district);
        assertEquals(121.4737, (Double) got[1], 1e-6);
        assertEquals(31.2304, (Double) got[2], 1e-6);
        assertEquals(121.4737, BaiDuMapUtil.getLatLng().longitude, 1e-6);
        assertEquals("上海市", BaiDuMapUtil.getAddress().city);
    }
}
