/*
 * Wires the detail screen's views into the matching fields of a NetDetailActivity and sends taps
 * on the rent button and the back icon to its onClick. bind looks each id up in the source with
 * findRequiredView, which fails with the given description when the layout lacks that id, then
 * casts the view to the field's type. unbind clears the same fields so the activity stops holding
 * its views. The back icon gets only a listener and no field, so unbind has nothing to clear for
 * it.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class NetDetailActivity$$ViewBinder<T extends NetDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field or method the id serves, so a missing view reports
    // exactly which binding failed.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'tvNetName'");
    target.tvNetName = finder.castView(view, R.id.tv_net_name, "field 'tvNetName'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_net_pwd, "field 'tvNetPwd'");
    target.tvNetPwd = finder.castView(view, R.id.tv_net_pwd, "field 'tvNetPwd'");
    // One lookup serves both the btnRent field and its click listener, which is why the
    // description mentions both.
    view = finder.findRequiredView(source, R.id.btn_rent, "field 'btnRent' and method 'onClick'");
    target.btnRent = finder.castView(view, R.id.btn_rent, "field 'btnRent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // Taps pass through ButterKnife's debouncing listener before reaching onClick with the
      // tapped view, so onClick can switch on its id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net_pwd, "field 'llNetPwd'");
    target.llNetPwd = finder.castView(view, R.id.ll_net_pwd, "field 'llNetPwd'");
    view = finder.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    // vLine1 is declared as a plain View, so the found view is assigned without a cast.
    target.vLine1 = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are reset here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.tvOperator = null;
    target.tvNetName = null;
    target.tvRate = null;
    target.tvEndTime = null;
    target.tvNetPwd = null;
    target.btnRent = null;
    target.llNetPwd = null;
    target.vLine1 = null;
  }
}
