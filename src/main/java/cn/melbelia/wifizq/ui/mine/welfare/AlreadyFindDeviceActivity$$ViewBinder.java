/*
 * Connects the AlreadyFindDeviceActivity layout to the activity's fields. bind looks up each view
 * in source through finder and stores it on target. It also sends clicks on four views (the
 * reward/confirm button, cancel, back and next) to target.onClick, each through a debouncing
 * listener that drops rapid repeat taps. unbind clears the eight stored fields so the activity
 * stops holding its views. The view listeners stay attached after unbind.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class AlreadyFindDeviceActivity$$ViewBinder<T extends AlreadyFindDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method if the id is absent
    // from the layout, so every bound view must exist in this layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_pay_or_find, "field 'btnPayOrFind' and method 'onClick'");
    target.btnPayOrFind = finder.castView(view, R.id.btn_pay_or_find, "field 'btnPayOrFind'");
    // The clicked view is passed on so the activity's single onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip_msg, "field 'tvTipMsg'");
    target.tvTipMsg = finder.castView(view, R.id.tv_tip_msg, "field 'tvTipMsg'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime'");
    target.tvFinishTime = finder.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    // viewAlpha is declared as a plain View, so it is stored without a cast.
    target.viewAlpha = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back and next views only get click handling and are not kept in any field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the eight fields assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.btnPayOrFind = null;
    target.tvTipMsg = null;
    target.tvFinishTime = null;
    target.mMapView = null;
    target.tipLayout = null;
    target.viewAlpha = null;
    target.btnCancel = null;
  }
}
