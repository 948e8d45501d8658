package cn.melbelia.wifizq.baidu;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 类描述 经纬度转地址的回调
 */
public abstract class AddressCallBack implements OnGetGeoCoderResultListener {
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward-geocode results never reach onSuccess or onFailure.
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result and any error code both go to onFailure.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            onFailure();
        } else {
            onSuccess(reverseGeoCodeResult);
        }
    }

    abstract public void onSuccess(ReverseGeoCodeResult result);

    abstract public void onFailure();

}
