/*
 * Lets the user pick a lease location on a Baidu map and hands it to the next setup step. On first
 * init it either shows the point from a "detail" LeaseDetailDto argument (edit mode), or asks for
 * location permission and starts a location fix. After that, map taps replace the point and
 * reverse-geocode it. The fix and tap callbacks fill the shared fields mLng, mLat, mLocAddress,
 * mCity and mProvince. The next button checks those fields and the Wi-Fi connection, then copies
 * them into a bundle for RentDetailSetFragment. The fragment's own lifecycle calls are passed on
 * to the MapView and the GeoCoder.
 */
package cn.melbelia.wifizq.ui.lease;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.baidu.AddressCallBack;
import cn.melbelia.wifizq.dialog.HintDialog;
import cn.melbelia.wifizq.dto.LeaseDetailDto;
import cn.melbelia.wifizq.ui.lease.wifiscan.NetworkUtil;
import cn.melbelia.wifizq.utils.BaiDuMapUtil;

import com.baidu.location.Address;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.library.activity.BasicFragment;
import com.library.utils.CheckUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择位置
 */
public class SelectLocationFragment extends BasicFragment implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    private BaiduMap mBaiduMap;
    /**
     * Longitude and latitude are kept as decimal strings, e.g. 113.9 becomes "113.9". They stay
     * null until a detail, a fix or a tap sets them, and onClick refuses to continue while they
     * are empty.
     */
    private String mLng;
    private String mLat;
    /**
     * Short address (district, street and number), city and province of the selected point, copied
     * into the next step's bundle. They stay null until a detail, a fix or a successful geocode
     * sets them.
     */
    private String mLocAddress;
    private String mCity;
    private String mProvince;
    /**
     * One reverse geocoder serves every map tap; it is created in init and destroyed in onDestroy.
     */
    private GeoCoder mSearch;
    private HintDialog hintDialog;
    /**
     * Guards init so its body runs once per fragment instance, however often init is called.
     */
    private boolean isCreate;//第一次创建

    /**
     * Non-null only in edit mode; it is read from the "detail" argument and passed on unchanged to
     * the next step.
     */
    private LeaseDetailDto mLeaseDetailDto;

    /**
     * Request code that ties the permission request to onPermissionsGranted and to the method
     * marked with it.
     */
    private final int RC_LOCATION_PERMISSION = 101;

    @Override
    protected int getViewId() {
        return R.layout.fragment_select_location;
    }


    /**
     * A bundle carrying a "detail" LeaseDetailDto opens the fragment in edit mode.
     */
    public static SelectLocationFragment newInstance(Bundle bundle) {
        SelectLocationFragment fragment = new SelectLocationFragment();
        // Without a bundle the arguments are empty, so init can read them (add mode).
        fragment.setArguments(bundle != null ? bundle : new Bundle());
        return fragment;
    }


    @Override
    protected void init() {
        if (!isCreate) {
            // Needs mapView already bound; the map object is then kept for markers, centring and
            // tap handling.
            mBaiduMap = mapView.getMap();
            mLeaseDetailDto = (LeaseDetailDto) getArguments().getSerializable("detail");

            mSearch = GeoCoder.newInstance();

            mBaiduMap.setOnMapClickListener(mMapClickListener);

            // Edit mode shows the saved point without locating. The label joins the parts with no
            // separator, e.g. "Guangdong" + "Shenzhen" + "Keyuan Rd 1" reads
            // "GuangdongShenzhenKeyuan Rd 1".
            if (mLeaseDetailDto != null) {
                tvLocation.setText(mLeaseDetailDto.getProvince() + mLeaseDetailDto.getCity() + mLeaseDetailDto.getLocAddress());
                mLng = mLeaseDetailDto.getLocLng() + "";
                mLat = mLeaseDetailDto.getLocLat() + "";

                mLocAddress = mLeaseDetailDto.getLocAddress();
                mCity = mLeaseDetailDto.getCity();
                mProvince = mLeaseDetailDto.getProvince();

                BaiDuMapUtil.addMarker(mLeaseDetailDto.getLocLng(), mLeaseDetailDto.getLocLat(), mBaiduMap, R.drawable.dingwei);
                BaiDuMapUtil.setCenterPoint(mLeaseDetailDto.getLocLng(), mLeaseDetailDto.getLocLat(), mBaiduMap);
            } else {
                // A new lease starts a location fix only once permission is held.
                requiresLocationPermission();
            }
            isCreate = true;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        BaiDuMapUtil.startLocation(context, new BaiDuMapUtil.BaiDuLocationListener() {
            @Override
            public void onSuccess(final Address address, final double lng, final double lat) {
                // The label and field updates run on the UI thread and are skipped when the views
                // were unbound before the fix arrived.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvLocation != null) {
                            tvLocation.setText(address.address);
                            mLng = lng + "";
                            mLat = lat + "";

                            // The label shows the full address, while locAddress keeps only
                            // district, street and number; city and province are stored on their
                            // own.
                            mLocAddress = address.district + address.street + address.streetNumber;
                            mCity = address.city;
                            mProvince = address.province;
                        }
                    }
                });

                // Marker and centring run outside the runnable and its null check, so they happen
                // even when the label update is skipped.
                BaiDuMapUtil.addMarker(lng, lat, mBaiduMap, R.drawable.dingwei);
                BaiDuMapUtil.setCenterPoint(lng, lat, mBaiduMap);
            }

            // A failed fix leaves the fields as they were; the map tap listener set in init still
            // lets the user choose a point.
            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    /***
     * 地图点击事件
     */
    private BaiduMap.OnMapClickListener mMapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(final LatLng latLng) {

            // Removes every overlay, including the earlier marker, so only the tapped point is
            // marked.
            mBaiduMap.clear();
            // Coordinates come from the tap at once. The label and the address, city and
            // province follow only when the reverse geocode succeeds.
            mLng = latLng.longitude + "";
            mLat = latLng.latitude + "";

            BaiDuMapUtil.addMarker(latLng.longitude, latLng.latitude, mBaiduMap, R.drawable.dingwei);
            BaiDuMapUtil.setCenterPoint(latLng.longitude, latLng.latitude, mBaiduMap);


            BaiDuMapUtil.getAddressByLatLng(mSearch, latLng.latitude, latLng.longitude, new AddressCallBack() {
                @Override
                public void onSuccess(ReverseGeoCodeResult result) {
                    // Skipped once unbind has cleared the views, as after a location fix. The
                    // address parts are split the same way too.
                    if (tvLocation != null) {
                        tvLocation.setText(result.getAddress());
                        ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
                        mLocAddress = detail.district + detail.street + detail.streetNumber;
                        mCity = detail.city;
                        mProvince = detail.province;
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            // POI taps are consumed here without changing the selected point or its marker.
            return true;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, and on a grant
        // also the method marked with RC_LOCATION_PERMISSION.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //定位权限
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    private void requiresLocationPermission() {
        // Both coarse and fine location must be held. Otherwise a request is made with the
        // rationale text, and the answer comes back through onRequestPermissionsResult.
        String[] perm = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perm)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请开启定位权限",
                    RC_LOCATION_PERMISSION, perm);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the location request code starts a fix; other codes are ignored.
        switch (requestCode) {
            case RC_LOCATION_PERMISSION:
                startLocation();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing. Only a permanent denial shows a dialog that leads the user
        // toward the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("未开启定位权限")
                    .setRationale("请开启定位权限")
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancle)
                    .build()
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view hides while paused and shows on resume, and receives the same lifecycle
        // calls. The null check covers views that are not bound.
        if (mapView != null) {
            mapView.setVisibility(View.VISIBLE);
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.setVisibility(View.INVISIBLE);
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view and the geocoder from init; the checks cover a fragment whose
        // views were never bound or whose init never ran.
        if (mapView != null)
            mapView.onDestroy();

        if (mSearch != null)
            mSearch.destroy();
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A point is required. Coordinates can be set while the address parts are still
                // null, if the reverse geocode failed.
                if (CheckUtil.isNull(mLat, mLng)) {
                    showMessage("位置不能为空");
                } else if (!NetworkUtil.isWifiConnected(context)) {
                    hintDialog = new HintDialog(context, "您还未连接WIFI，请先连接WIFI", new String[]{"确定"});
                    hintDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void callback() {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }

                        @Override
                        public void cancal() {

                        }
                    });
                    hintDialog.show();
                } else {
                    // The map is hidden before the swap. The swap casts the host to
                    // RentSetActivity, so this fragment must live in that activity.
                    mapView.setVisibility(View.INVISIBLE);
                    // Keys handed to RentDetailSetFragment.newInstance: lng, lat, locAddress,
                    // city, province and, in edit mode only, detail.
                    Bundle bundle = new Bundle();
                    bundle.putString("lng", mLng);
                    bundle.putString("lat", mLat);
                    bundle.putString("locAddress", mLocAddress);
                    bundle.putString("city", mCity);
                    bundle.putString("province", mProvince);
                    if (mLeaseDetailDto != null) {
                        bundle.putSerializable("detail", mLeaseDetailDto);
                    }
                    ((RentSetActivity) getActivity()).replaceFragment("rent_set_step_second", RentDetailSetFragment.newInstance(bundle));
                }
                break;
        }
    }
}
