/*
 * Binds a list row's name label and check-mark icon into its holder. bind throws if either id is
 * missing from the row view, and unbind clears both fields.
 */
package cn.melbelia.wifizq.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class ChooseOtherAddrDialog$AddressAdapter$ViewHolder$$ViewBinder<T extends ChooseOtherAddrDialog.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.ivYes, "field 'ivYes'");
    target.ivYes = finder.castView(view, R.id.ivYes, "field 'ivYes'");
  }

  @Override public void unbind(T target) {
    target.tvAreaName = null;
    target.ivYes = null;
  }
}
