/*
 * Adapts the map SDK's geocoder listener so a subclass hears exactly one of two outcomes for a
 * forward geocode: onSuccess with the found coordinates, or onFailure.
 */
package cn.melbelia.wifizq.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 类描述 地址转经纬度的回调
 */
public abstract class LatLngCallBack implements OnGetGeoCoderResultListener {
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result counts as failure, just like any error code other than NO_ERROR.
        if (geoCodeResult == null
                || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            onFailure();
        } else {
            onSuccess(geoCodeResult.getLocation());
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Reverse geocode results reach neither callback, whatever their error code.
        if (reverseGeoCodeResult != null
                && reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // 详情见错误码表
        }
    }

    abstract public void onSuccess(LatLng location);

    abstract public void onFailure();

}
