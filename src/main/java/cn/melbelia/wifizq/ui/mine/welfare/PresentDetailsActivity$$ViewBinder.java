/*
 * Wires PresentDetailsActivity's layout views into its fields and click handlers, and clears those
 * fields again. bind finds each view in source by resource id, casts it to the field's type and
 * stores it on the target. Three views, tv_copy, iv_back and tv_express_code, also get a
 * debouncing click listener that forwards to target.onClick. unbind nulls every field that bind
 * assigned, so the target stops holding the views. bind must run once the layout exists, because
 * every lookup is required.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class PresentDetailsActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.welfare.PresentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it before using it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.iv_present, "field 'ivPresent'");
    target.ivPresent = finder.castView(view, R.id.iv_present, "field 'ivPresent'");
    view = finder.findRequiredView(source, R.id.tv_present_name, "field 'tvPresentName'");
    target.tvPresentName = finder.castView(view, R.id.tv_present_name, "field 'tvPresentName'");
    view = finder.findRequiredView(source, R.id.tv_pri, "field 'tvPri'");
    target.tvPri = finder.castView(view, R.id.tv_pri, "field 'tvPri'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_express_no, "field 'tvExpressNo'");
    target.tvExpressNo = finder.castView(view, R.id.tv_express_no, "field 'tvExpressNo'");
    // The description names both a field and a handler because this single view fills tvCopy and
    // also routes its clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    // DebouncingOnClickListener ignores further taps until the current click has been dispatched,
    // so a quick double tap usually reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_present_code, "field 'tvPresentCode'");
    target.tvPresentCode = finder.castView(view, R.id.tv_present_code, "field 'tvPresentCode'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // iv_back and tv_express_code get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_express_code, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the fifteen fields set in bind, which releases the target's references to the
   * views. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.ivPresent = null;
    target.tvPresentName = null;
    target.tvPri = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tvExpressNo = null;
    target.tvCopy = null;
    target.tvPresentCode = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.tipLayout = null;
  }
}
