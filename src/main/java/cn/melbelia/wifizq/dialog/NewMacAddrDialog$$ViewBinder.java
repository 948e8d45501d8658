/*
 * Assigns NewMacAddrDialog's name field, address field and confirm view from the layout by id, and
 * unbind sets them back to null. Unlike the hint dialog binder it attaches no click listeners, so
 * the dialog wires its confirm view itself. findRequiredView throws if any of the three ids is
 * missing.
 */
package cn.melbelia.wifizq.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class NewMacAddrDialog$$ViewBinder<T extends cn.melbelia.wifizq.dialog.NewMacAddrDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mac_name, "field 'etMacName'");
    target.etMacName = finder.castView(view, R.id.et_mac_name, "field 'etMacName'");
    view = finder.findRequiredView(source, R.id.et_mac_addr, "field 'etMacAddr'");
    target.etMacAddr = finder.castView(view, R.id.et_mac_addr, "field 'etMacAddr'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  @Override public void unbind(T target) {
    target.etMacName = null;
    target.etMacAddr = null;
    target.tvConfirm = null;
  }
}
