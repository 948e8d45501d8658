/*
 * Binds the select-location screen's views into the fragment: the location label and the map view
 * go into its fields by id. The next button's clicks go to the fragment's onClick. A view missing
 * from the layout makes bind fail, and the quoted field or method name appears in the message.
 */
package cn.melbelia.wifizq.ui.lease;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

import com.baidu.mapapi.map.MapView;

public class SelectLocationFragment$$ViewBinder<T extends cn.melbelia.wifizq.ui.lease.SelectLocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
               android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fragment's location callbacks test tvLocation for null, so clearing it here makes late
    // callbacks skip their updates. The button's listener is left in place.
    target.tvLocation = null;
    target.mapView = null;
  }
}
