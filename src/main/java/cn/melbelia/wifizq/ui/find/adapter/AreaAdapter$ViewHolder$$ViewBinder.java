/*
 * Looks up the tv_name view in an area row, stores it in the holder's tvName field, and clears
 * that field again on unbind, so AreaAdapter.ViewHolder can set the row's text.
 */
package cn.melbelia.wifizq.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class AreaAdapter$ViewHolder$$ViewBinder<T extends AreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
  }
}
