// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder: answers on the main thread from the fix named by wifizq.location (see com.baidu.location.StandInFix).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StandInFix;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The configured place is the only one known: an address in its city (or with no city) finds it. */
    public boolean geocode(GeoCodeOption option) {
        StandInFix fix = StandInFix.current();
        // The address text is never compared, so any non-null address in the matching city (or
        // given with no city) finds the configured point. The Baidu geocoder looks the address
        // itself up.
        final GeoCodeResult result = fix != null && option.address != null
                && (option.city == null || option.city.equals(fix.address.city))
                ? new GeoCodeResult(ERRORNO.NO_ERROR, new LatLng(fix.latitude, fix.longitude))
                : new GeoCodeResult(ERRORNO.RESULT_NOT_FOUND, null);
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetGeoCodeResult(result);
            }
        });
    }

    /** Every point is given the configured place's address, whole and in its parts. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        StandInFix fix = StandInFix.current();
        ReverseGeoCodeResult.AddressComponent detail = null;
        if (fix != null) {
            detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = fix.address.province;
            detail.city = fix.address.city;
            detail.district = fix.address.district;
            detail.street = fix.address.street;
            detail.streetNumber = fix.address.streetNumber;
        }
        final ReverseGeoCodeResult result = fix != null && option.location != null
                ? new ReverseGeoCodeResult(ERRORNO.NO_ERROR, option.location, fix.address.address, detail)
                : new ReverseGeoCodeResult(ERRORNO.RESULT_NOT_FOUND, option.location, null, null);
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
    }

    private boolean answer(final Runnable deliver) {
        if (destroyed || listener == null) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    deliver.run();
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
