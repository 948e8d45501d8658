/*
 * Checks that AddressCallBack sends a reverse-geocode answer to onSuccess when an address comes
 * back and to onFailure otherwise, using GeoCoder under Robolectric.
 */
package cn.melbelia.wifizq.baidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.StandInFix;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressCallBackTest {

    /**
     * Runs one reverse geocode at 23.1, 113.3 and returns what the callback recorded: the address,
     * "failure", or null if neither fired. The one-slot array lets the anonymous callback hand
     * back a value. Idling the main looper lets a posted callback run before the method returns.
     */
    private static String reverseGeocode() {
        final String[] got = new String[1];
        GeoCoder search = GeoCoder.newInstance();
        search.setOnGetGeoCodeResultListener(new AddressCallBack() {
            @Override
            public void onSuccess(ReverseGeoCodeResult result) {
                got[0] = result.getAddress();
            }

            @Override
            public void onFailure() {
                got[0] = "failure";
            }
        });
        search.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(23.1, 113.3)));
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    @After
    public void clearLocation() {
        // Clears the location setting so a value set in one test does not carry into the next.
        System.clearProperty(StandInFix.PROPERTY);
    }

    @Test
    public void foundAddressGoesToOnSuccessAndNoneToOnFailure() {
        assertEquals("中国广东省广州市天河区示例路1号", reverseGeocode());
        System.setProperty(StandInFix.PROPERTY, "");
        assertEquals("failure", reverseGeocode());
    }
}
