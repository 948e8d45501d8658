// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view that draws the markers around the map centre and turns a tap into a LatLng.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final int touchSlop;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub: no zoom controls are ever drawn. In the Baidu SDK, this shows or
     * hides the map's zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.markers.clear();
        icons.clear();
    }

    /** Degrees of longitude per pixel at the current zoom (256-pixel tiles, Mercator). */
    private double degreesPerPixel() {
        float dp = getResources().getDisplayMetrics().density;
        return 360.0 / (256 * Math.pow(2, map.getMapStatus().zoom)) / dp;
    }

    LatLng fromScreen(float x, float y) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        double lng = c.longitude + (x - getWidth() / 2f) * d;
        double lat = c.latitude - (y - getHeight() / 2f) * d * Math.cos(Math.toRadians(c.latitude));
        return new LatLng(lat, lng);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here. Drags and pinches neither pan nor zoom the map, and the
        // UiSettings gesture flags are never read. The Baidu MapView moves and zooms with these
        // gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    performClick();
                    if (map.clickListener != null) {
                        map.clickListener.onMapClick(fromScreen(event.getX(), event.getY()));
                    }
                }
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        for (MarkerOptions marker : map.markers) {
            if (marker.position == null || marker.icon == null) {
                continue;
            }
            Bitmap icon = icons.get(marker.icon.resourceId);
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
                if (icon == null) {
                    continue;
                }
                icons.put(marker.icon.resourceId, icon);
            }
            float x = (float) (getWidth() / 2f + (marker.position.longitude - c.longitude) / d);
            float y = (float) (getHeight() / 2f - (marker.position.latitude - c.latitude) / d / Math.cos(Math.toRadians(c.latitude)));
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
        }
    }
}
