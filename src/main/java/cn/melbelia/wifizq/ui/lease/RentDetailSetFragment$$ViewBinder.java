/*
 * Connects the fragment's layout to the fragment. bind looks up each required view by id, casts it
 * to the field's declared type and stores it on the target. It then wires six clickable views to
 * the target's single onClick through debounced listeners. unbind sets the view fields back to
 * null so the fragment stops holding views after they are torn down. bind must run after the
 * layout is inflated, because each lookup fails if its id is absent.
 */
package cn.melbelia.wifizq.ui.lease;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

/**
 * Typed on T so any subclass of RentDetailSetFragment reuses the same binding, with fields and
 * onClick resolved on the target.
 */
public class RentDetailSetFragment$$ViewBinder<T extends RentDetailSetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed in by ButterKnife, and finder abstracts how views are found under
   * it. The quoted descriptions only appear in the error raised when a required id is missing or
   * the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view, then casts it to the type of the field it is assigned to. For
    // example, cb_rule ends up as the CheckBox the fragment reads for rule consent.
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_net_rate, "field 'tvNetRate'");
    target.tvNetRate = finder.castView(view, R.id.tv_net_rate, "field 'tvNetRate'");
    view = finder.findRequiredView(source, R.id.et_myself_device_num, "field 'etMyselfDeviceNum'");
    target.etMyselfDeviceNum = finder.castView(view, R.id.et_myself_device_num, "field 'etMyselfDeviceNum'");
    view = finder.findRequiredView(source, R.id.et_rent_device_num, "field 'etRentDeviceNum'");
    target.etRentDeviceNum = finder.castView(view, R.id.et_rent_device_num, "field 'etRentDeviceNum'");
    view = finder.findRequiredView(source, R.id.et_net_name, "field 'etNetName'");
    target.etNetName = finder.castView(view, R.id.et_net_name, "field 'etNetName'");
    view = finder.findRequiredView(source, R.id.et_net_pwd, "field 'etNetPwd'");
    target.etNetPwd = finder.castView(view, R.id.et_net_pwd, "field 'etNetPwd'");
    view = finder.findRequiredView(source, R.id.et_mac_address, "field 'etMacAddress'");
    target.etMacAddress = finder.castView(view, R.id.et_mac_address, "field 'etMacAddress'");
    view = finder.findRequiredView(source, R.id.tv_net_time, "field 'tvNetTime'");
    target.tvNetTime = finder.castView(view, R.id.tv_net_time, "field 'tvNetTime'");
    view = finder.findRequiredView(source, R.id.cb_rule, "field 'cbRule'");
    target.cbRule = finder.castView(view, R.id.cb_rule, "field 'cbRule'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    // btn_publish is the one view that is both stored in a field and given a click listener, which
    // is why its description names both.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick, so a quick double
    // tap on publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five ids are bound only for clicks and keep no field; the fragment tells them
    // apart by view id inside onClick.
    view = finder.findRequiredView(source, R.id.ll_operator, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net_rate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mac_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eleven view fields; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvOperator = null;
    target.tvNetRate = null;
    target.etMyselfDeviceNum = null;
    target.etRentDeviceNum = null;
    target.etNetName = null;
    target.etNetPwd = null;
    target.etMacAddress = null;
    target.tvNetTime = null;
    target.cbRule = null;
    target.tvLimit = null;
    target.btnPublish = null;
  }
}
