/*
 * Binds a rental row's operator, MAC, network name and count labels, its two tap areas and its red
 * dot into MyRentalAdapter.ViewHolder by id. The holder's constructor reaches this class through
 * ButterKnife.bind. Each view is required, so a layout lacking one makes bind fail, naming the
 * field. unbind sets all seven fields back to null.
 */
package cn.melbelia.wifizq.ui.lease.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class MyRentalAdapter$ViewHolder$$ViewBinder<T extends cn.melbelia.wifizq.ui.lease.adapter.MyRentalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'");
    target.tvMac = finder.castView(view, R.id.tv_mac, "field 'tvMac'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'tvNetName'");
    target.tvNetName = finder.castView(view, R.id.tv_net_name, "field 'tvNetName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_rent_num, "field 'llRentNum'");
    target.llRentNum = finder.castView(view, R.id.ll_rent_num, "field 'llRentNum'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.view_red_circle, "field 'viewRedCircle'");
    // viewRedCircle is declared as a plain View, so the found view is stored without a cast.
    target.viewRedCircle = view;
  }

  @Override
  public void unbind(T target) {
    target.tvOperator = null;
    target.tvMac = null;
    target.tvNetName = null;
    target.tvCount = null;
    target.llRentNum = null;
    target.llTop = null;
    target.viewRedCircle = null;
  }
}
