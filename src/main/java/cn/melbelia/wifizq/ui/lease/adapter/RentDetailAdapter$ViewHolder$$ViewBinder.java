/*
 * Binds a rent-detail row's left and right labels into RentDetailAdapter.ViewHolder by id. Bind
 * fails, naming the field, if either label is missing from the layout. unbind sets both fields
 * back to null, so the holder stops referencing the row's views.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class RentDetailAdapter$ViewHolder$$ViewBinder<T extends cn.melbelia.wifizq.ui.lease.adapter.RentDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
  }
}
