/*
 * Binds the five views of one nearby Wi-Fi row into a NearbyWifiAdapter.ViewHolder and releases
 * them. bind finds each id as a required view in the source and casts it to the field's declared
 * type: ImageView, TextView or ProgressBar. The quoted field name labels the error if a view is
 * absent. unbind nulls every field so the holder no longer refers to the row's views.
 */
package cn.melbelia.wifizq.ui.net.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class NearbyWifiAdapter$ViewHolder$$ViewBinder<T extends NearbyWifiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_zq, "field 'tvZq'");
    target.tvZq = finder.castView(view, R.id.tv_zq, "field 'tvZq'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  @Override public void unbind(T target) {
    target.ivType = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvZq = null;
    target.pbLoading = null;
  }
}
