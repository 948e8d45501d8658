// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: keeps the markers and the map status, and reports taps.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void addOverlay(OverlayOptions options) {
        // Only markers are kept, and other overlay options are dropped without being drawn. The
        // Baidu SDK draws them and returns an Overlay, which this stub does not.
        if (options instanceof MarkerOptions) {
            markers.add((MarkerOptions) options);
            view.invalidate();
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        status = new MapStatus(next.target != null ? next.target : status.target, next.zoom);
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
