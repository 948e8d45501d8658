/*
 * Wires the shipping-address screen's views into the activity's fields and routes its clicks. bind
 * looks up each view by id in the source and casts it into the matching field of the target. For
 * the back arrow, the region row and the confirm button, it also attaches a debounced listener
 * that forwards to the target's single onClick(View), which tells them apart by id. unbind clears
 * the same nine fields, so the activity stops holding its views.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the inflated layout lacks the id, so
    // every id used here must exist in the activity's layout. The string only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener goes on the view just cast into ivBack. It passes the clicked view through, so
    // the target's switch on getId picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_recieved_persion, "field 'etRecievedPersion'");
    target.etRecievedPersion = finder.castView(view, R.id.et_recieved_persion, "field 'etRecievedPersion'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_recieved_addr, "field 'tvRecievedAddr'");
    target.tvRecievedAddr = finder.castView(view, R.id.tv_recieved_addr, "field 'tvRecievedAddr'");
    view = finder.findRequiredView(source, R.id.ll_recieved_addr, "field 'llRecievedAddr' and method 'onClick'");
    target.llRecievedAddr = finder.castView(view, R.id.ll_recieved_addr, "field 'llRecievedAddr'");
    // This is the same forwarding as for the back arrow. Here it opens the region dialog, because
    // onClick matches the region row's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_addr, "field 'etDetailAddr'");
    target.etDetailAddr = finder.castView(view, R.id.et_detail_addr, "field 'etDetailAddr'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
  }

  /**
   * This nulls exactly the fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etRecievedPersion = null;
    target.etPhone = null;
    target.tvRecievedAddr = null;
    target.llRecievedAddr = null;
    target.etDetailAddr = null;
    target.btnConfirm = null;
    target.tipLayout = null;
  }
}
