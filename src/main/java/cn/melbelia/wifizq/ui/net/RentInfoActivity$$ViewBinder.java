/*
 * Wires the rent-info screen's views to the fields of a RentInfoActivity and routes its taps to
 * that activity's single onClick. bind looks up each view by id in the source, casts it to its
 * field's type and stores it, and for every clickable id attaches a debouncing listener that
 * forwards the tapped View to onClick. unbind only nulls the stored fields, so they must not be
 * used after it runs.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

/**
 * The type bound lets the same binder serve RentInfoActivity or any subclass, since only fields
 * and the onClick method it declares are touched.
 */
public class RentInfoActivity$$ViewBinder<T extends RentInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws as soon as an id is missing from the layout,
   * so a screen whose layout drops any of these ids fails while binding rather than later on a
   * null field. The quoted text is used only to build that exception's message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field follows the same two steps: find the view, then castView, which throws if the
    // view's class does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_tc1, "field 'llTc1'");
    target.llTc1 = finder.castView(view, R.id.ll_tc1, "field 'llTc1'");
    view = finder.findRequiredView(source, R.id.ll_tc2, "field 'llTc2'");
    target.llTc2 = finder.castView(view, R.id.ll_tc2, "field 'llTc2'");
    view = finder.findRequiredView(source, R.id.ll_tc3, "field 'llTc3'");
    target.llTc3 = finder.castView(view, R.id.ll_tc3, "field 'llTc3'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.iv_tc1, "field 'ivTc1'");
    target.ivTc1 = finder.castView(view, R.id.iv_tc1, "field 'ivTc1'");
    view = finder.findRequiredView(source, R.id.iv_tc2, "field 'ivTc2'");
    target.ivTc2 = finder.castView(view, R.id.iv_tc2, "field 'ivTc2'");
    view = finder.findRequiredView(source, R.id.iv_tc3, "field 'ivTc3'");
    target.ivTc3 = finder.castView(view, R.id.iv_tc3, "field 'ivTc3'");
    view = finder.findRequiredView(source, R.id.tv_tc1_price, "field 'tvTc1Price'");
    target.tvTc1Price = finder.castView(view, R.id.tv_tc1_price, "field 'tvTc1Price'");
    view = finder.findRequiredView(source, R.id.tv_tc1_time, "field 'tvTc1Time'");
    target.tvTc1Time = finder.castView(view, R.id.tv_tc1_time, "field 'tvTc1Time'");
    view = finder.findRequiredView(source, R.id.tv_tc2_price, "field 'tvTc2Price'");
    target.tvTc2Price = finder.castView(view, R.id.tv_tc2_price, "field 'tvTc2Price'");
    view = finder.findRequiredView(source, R.id.tv_tc2_time, "field 'tvTc2Time'");
    target.tvTc2Time = finder.castView(view, R.id.tv_tc2_time, "field 'tvTc2Time'");
    view = finder.findRequiredView(source, R.id.tv_tc3_price, "field 'tvTc3Price'");
    target.tvTc3Price = finder.castView(view, R.id.tv_tc3_price, "field 'tvTc3Price'");
    view = finder.findRequiredView(source, R.id.tv_tc3_time, "field 'tvTc3Time'");
    target.tvTc3Time = finder.castView(view, R.id.tv_tc3_time, "field 'tvTc3Time'");
    view = finder.findRequiredView(source, R.id.tv_tc1_local, "field 'tvTc1Local'");
    target.tvTc1Local = finder.castView(view, R.id.tv_tc1_local, "field 'tvTc1Local'");
    view = finder.findRequiredView(source, R.id.tv_tc2_local, "field 'tvTc2Local'");
    target.tvTc2Local = finder.castView(view, R.id.tv_tc2_local, "field 'tvTc2Local'");
    // This id is both stored in a field and made clickable, so one looked-up view serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tv_tc3_local_btn, "field 'tvTc3LocalBtn' and method 'onClick'");
    target.tvTc3LocalBtn = finder.castView(view, R.id.tv_tc3_local_btn, "field 'tvTc3LocalBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener passes the tapped view through unchanged, because the activity's onClick
        // tells the buttons apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tc3_other_btn, "field 'tvTc3OtherBtn' and method 'onClick'");
    target.tvTc3OtherBtn = finder.castView(view, R.id.tv_tc3_other_btn, "field 'tvTc3OtherBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tc3_local, "field 'tvTc3Local'");
    target.tvTc3Local = finder.castView(view, R.id.tv_tc3_local, "field 'tvTc3Local'");
    view = finder.findRequiredView(source, R.id.ll_tc3_local, "field 'llTc3Local'");
    target.llTc3Local = finder.castView(view, R.id.ll_tc3_local, "field 'llTc3Local'");
    view = finder.findRequiredView(source, R.id.ll_tc3_other, "field 'llTc3Other'");
    target.llTc3Other = finder.castView(view, R.id.ll_tc3_other, "field 'llTc3Other'");
    view = finder.findRequiredView(source, R.id.et_other_mac, "field 'etOtherMac'");
    target.etOtherMac = finder.castView(view, R.id.et_other_mac, "field 'etOtherMac'");
    // The three package titles are clickable as well as stored, because onClick toggles each
    // package's detail layout through its title.
    view = finder.findRequiredView(source, R.id.tv_tc1, "field 'tvTc1' and method 'onClick'");
    target.tvTc1 = finder.castView(view, R.id.tv_tc1, "field 'tvTc1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tc2, "field 'tvTc2' and method 'onClick'");
    target.tvTc2 = finder.castView(view, R.id.tv_tc2, "field 'tvTc2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tc3, "field 'tvTc3' and method 'onClick'");
    target.tvTc3 = finder.castView(view, R.id.tv_tc3, "field 'tvTc3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach a click handler; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining ids (next, the three duration rows and the MAC help link) are likewise
    // click-only and kept in no field.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tc1_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tc2_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tc3_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mac_look, "method 'onClick'");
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
   * unbind clears only the fields that bind assigned. The click listeners stay attached to their
   * views, and the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.llTc1 = null;
    target.llTc2 = null;
    target.llTc3 = null;
    target.tvEndTime = null;
    target.ivTc1 = null;
    target.ivTc2 = null;
    target.ivTc3 = null;
    target.tvTc1Price = null;
    target.tvTc1Time = null;
    target.tvTc2Price = null;
    target.tvTc2Time = null;
    target.tvTc3Price = null;
    target.tvTc3Time = null;
    target.tvTc1Local = null;
    target.tvTc2Local = null;
    target.tvTc3LocalBtn = null;
    target.tvTc3OtherBtn = null;
    target.tvTc3Local = null;
    target.llTc3Local = null;
    target.llTc3Other = null;
    target.etOtherMac = null;
    target.tvTc1 = null;
    target.tvTc2 = null;
    target.tvTc3 = null;
  }
}
