/*
 * Wraps the Baidu location and map SDKs in static helpers. startLocation runs a single
 * high-accuracy fix through one shared LocationClient. BaiDuLocationListener sorts the result by
 * type: a fix is stored in Hawk under "lat_lng" and "location_address" and then passed to the
 * subclass's onSuccess, while server, network and criteria errors go to onFailure. getLatLng and
 * getAddress read those stored values back and fall back to fixed defaults until a first fix has
 * been saved. The other helpers move the map's centre, add markers, and start geocoding or reverse
 * geocoding on a GeoCoder the caller supplies.
 */
package cn.melbelia.wifizq.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import cn.melbelia.wifizq.baidu.AddressCallBack;
import cn.melbelia.wifizq.baidu.LatLngCallBack;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 百度地图工具类
 *
 */

public class BaiDuMapUtil {
    /**
     * One shared client. Each startLocation call stops and replaces it, so stopLocation reaches
     * the one that runs.
     */
    static LocationClient mLocationClient;
    //默认广州地址
    private final static LatLng DEFAULT_LOCATION= new LatLng(23.132658, 113.377872);
    /**
     * getAddress returns this value while nothing is stored. It is a static final, so every caller
     * gets the same instance.
     */
    private final static Address DEFAULT_ADDRESS=
            new Address.Builder().countryCode("0").country("中国").province("广东省")
                    .cityCode("257").city("广州市").district("天河区")
                    .street("示例路").streetNumber("1号").build();

    /**
     *  启动定位服务
     */
    public static void startLocation(Activity activity,@NonNull BaiDuLocationListener listener) {
        // Stops any client left from an earlier call before the field is overwritten. Without
        // this, the old client could keep running with no reference left to stop it.
        stopLocation();
        // Only the application context is passed, so the static client does not refer to the
        // activity.
        mLocationClient = new LocationClient(activity.getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(listener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回百度经纬度坐标
        option.setScanSpan(0);//设置为0代表单次定位，即仅定位一次
        option.setIsNeedAddress(true);//使用地址信息
        option.setOpenGps(true);//使用gps
        option.setIsNeedLocationDescribe(true);//需要地址描述
        option.setIgnoreKillProcess(false);//可选，设置是否当杀死程序时杀死定位服务
        option.SetIgnoreCacheException(false);//可选，设置是否忽略缓存异常
        option.setEnableSimulateGps(false);     //可选，设置是否消除Gps仿真结果
        mLocationClient.setLocOption(option);
        // Results arrive later through the listener registered above, and the listener calls
        // stopLocation itself once it has handled a result.
        mLocationClient.start();
    }

    /***
     * 获取上次定位成功Lat Lng
     * @return
     */
    public static LatLng getLatLng(){
        // Until the listener first saves a fix, this key is absent and DEFAULT_LOCATION is
        // returned.
        if(Hawk.contains("lat_lng")){
            return Hawk.get("lat_lng");
        }else {
            return DEFAULT_LOCATION;
        }
    }

    /**
     * 获取上次定位成功地址
     * @return
     */
    public static Address getAddress(){
        if(Hawk.contains("location_address")){
            return Hawk.get("location_address");
        }else {
            return DEFAULT_ADDRESS;
        }
    }

    /**
     * 停止定位服务
     */
    public static void stopLocation(){
        // The null check lets this run before any client exists, as it does inside the first
        // startLocation call.
        if(mLocationClient!=null)
        mLocationClient.stop();
    }


    /**
     * 添加一个Maker到map上
     * @param lng
     * @param lat
     * @param mBaiduMap
     * @param markerDrawableId
     */
    public static void addMarker(@NonNull double lng, @NonNull double lat,@NonNull BaiduMap mBaiduMap, @NonNull int markerDrawableId){
        //在地图上添加Marker，并显示
        LatLng point = new LatLng(lat, lng);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(markerDrawableId);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * 设置中心点
     * @param lng
     * @param lat
     * @param mBaiduMap
     */
    public static void setCenterPoint(@NonNull double lng,@NonNull double lat, @NonNull BaiduMap mBaiduMap){
        // Delegates with zoom level 18, so every caller of this overload gets that same zoom.
        setCenterPoint(lng,lat,18,mBaiduMap);
    }

    /**
     * 设置中心点
     * @param lng
     * @param lat
     * @param zoomLevel
     * @param mBaiduMap
     */
    public static void setCenterPoint(@NonNull double lng,@NonNull double lat,@NonNull int zoomLevel, @NonNull BaiduMap mBaiduMap){
        // A null map makes the call do nothing, despite the annotation.
        if(mBaiduMap!=null){
            // LatLng takes latitude first, while this method takes longitude first, so the order
            // is swapped here; addMarker does the same.
            LatLng cenpt = new LatLng(lat,lng);
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(cenpt)
                    .zoom(zoomLevel)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
    }


    /**
     * 通过给定的地址 查找经纬度
     * @param mSearch
     * @param city  城市名
     * @param address
     * @param mLatLngCallBack
     */
    public static void getLatLngByAddress(@NonNull GeoCoder mSearch,String city, @NonNull String address, @NonNull LatLngCallBack mLatLngCallBack){
        // The listener is set on the GeoCoder before the request so the result reaches this
        // callback. A later call on the same GeoCoder sets a new listener in its place.
        mSearch.setOnGetGeoCodeResultListener(mLatLngCallBack);
        //发起检索请求
        GeoCodeOption mGeoCodeOption = new GeoCodeOption();
        // A null city is simply not set on the option; the address is always set.
        if(city!=null)
            mGeoCodeOption.city(city);
        mGeoCodeOption.address(address);
        mSearch.geocode(mGeoCodeOption);
    }

    /**
     * 通过经纬度逆地址编码
     * @param mSearch
     * @param latitude
     * @param longitude
     * @param mAddressCallBack
     */
    public static void getAddressByLatLng(@NonNull GeoCoder mSearch, @NonNull double latitude, @NonNull double longitude, @NonNull AddressCallBack mAddressCallBack){
            // This method takes latitude then longitude, the reverse of the map helpers above.
            LatLng mLatLng = new LatLng(latitude, longitude);
            mSearch.setOnGetGeoCodeResultListener(mAddressCallBack);
            //发起检索请求
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mLatLng));
    }

    /**
     * 百度图定位回调 监听
     */
    public static abstract class BaiDuLocationListener  implements BDLocationListener {
        /**
         * GPS, network and offline fixes are saved and reported as success, and server, network
         * and criteria errors go to onFailure with the type code. Any other type calls neither
         * callback, but the client is stopped in every case.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            StringBuffer sb = new StringBuffer(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation){// GPS定位结果
                saveLocation(location.getAddress(), location.getLongitude(), location.getLatitude());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){// 网络定位结果
                saveLocation(location.getAddress(), location.getLongitude(), location.getLatitude());
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation){// 离线定位结果
                saveLocation(location.getAddress(), location.getLongitude(), location.getLatitude());
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                onFailure(location.getLocType());
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                onFailure(location.getLocType());
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                onFailure(location.getLocType());
            }

            // This also runs for unmatched types, so a one-shot request leaves no client running
            // even when no callback fires.
            stopLocation();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

        /**
         * The fix is saved before onSuccess runs, so getLatLng or getAddress called inside
         * onSuccess already return the new values.
         */
        private void saveLocation(@NonNull Address address, @NonNull  double lng, @NonNull double lat){
           LogUtil.simpleLog("定位结果："+address.address+" lng="+lng+",lat="+lat);
           // Stored as latitude then longitude, although this method receives longitude first.
           Hawk.put("lat_lng", new LatLng(lat,lng));
           Hawk.put("location_address",address);
           onSuccess(address,lng,lat);
           stopLocation();
        }

        /**
         * 获取定位成功回调
         * @param address
         * @param lng
         * @param lat
         */
        public abstract void onSuccess(Address address,double lng, double lat);

        /**
         * 获取定位失败回调
         * @param errorCode 错误编码
         *
         */
        public abstract void onFailure(int errorCode);
    }
}
