/*
 * Finds the status icon, status text, identifier text and date text views of a find-history row
 * and stores them in the holder's four fields; unbind sets all four back to null. Every lookup is
 * required, so a row layout missing iv_status, tv_status, tv_mac or tv_date fails at bind time,
 * naming the field.
 */
package cn.melbelia.wifizq.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class FindHistoryAdapter$ViewHolder$$ViewBinder<T extends FindHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'");
    target.tvMac = finder.castView(view, R.id.tv_mac, "field 'tvMac'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvMac = null;
    target.tvDate = null;
  }
}
