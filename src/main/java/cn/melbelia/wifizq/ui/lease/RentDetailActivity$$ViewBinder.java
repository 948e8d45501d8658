/*
 * Connects RentDetailActivity's layout views to its fields and its click handler. bind finds each
 * required view by id in the source and casts it into the matching field. It then puts debouncing
 * listeners on btn_update, btn_delete and iv_back, each forwarding the clicked view to
 * target.onClick, which tells them apart by id. unbind nulls the twelve view fields, and the
 * activity's callbacks check tvOperator or tipLayout for null to skip work after that.
 */
package cn.melbelia.wifizq.ui.lease;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class RentDetailActivity$$ViewBinder<T extends RentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields from here on are display-only and get no listener; a missing or wrongly
    // typed view stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'tvNetName'");
    target.tvNetName = finder.castView(view, R.id.tv_net_name, "field 'tvNetName'");
    view = finder.findRequiredView(source, R.id.tv_net_pwd, "field 'tvNetPwd'");
    target.tvNetPwd = finder.castView(view, R.id.tv_net_pwd, "field 'tvNetPwd'");
    view = finder.findRequiredView(source, R.id.tv_broadband_rate, "field 'tvBroadbandRate'");
    target.tvBroadbandRate = finder.castView(view, R.id.tv_broadband_rate, "field 'tvBroadbandRate'");
    view = finder.findRequiredView(source, R.id.tv_my_self_device, "field 'tvMySelfDevice'");
    target.tvMySelfDevice = finder.castView(view, R.id.tv_my_self_device, "field 'tvMySelfDevice'");
    view = finder.findRequiredView(source, R.id.tv_rent_device, "field 'tvRentDevice'");
    target.tvRentDevice = finder.castView(view, R.id.tv_rent_device, "field 'tvRentDevice'");
    view = finder.findRequiredView(source, R.id.tv_mac_addr, "field 'tvMacAddr'");
    target.tvMacAddr = finder.castView(view, R.id.tv_mac_addr, "field 'tvMacAddr'");
    view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // iv_back is wired only for clicks and has no field, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnUpdate = null;
    target.btnDelete = null;
    target.tvOperator = null;
    target.tvNetName = null;
    target.tvNetPwd = null;
    target.tvBroadbandRate = null;
    target.tvMySelfDevice = null;
    target.tvRentDevice = null;
    target.tvMacAddr = null;
    target.tvTimeOut = null;
    target.tipLayout = null;
  }
}
