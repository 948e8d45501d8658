/*
 * Wires the fragment's refresh layout, tip layout and list view from its inflated layout into its
 * fields, and clears them again on unbind.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.widget.refreshlayout.RefreshLayout;

public class FlowTransactionOrderFragment$$ViewBinder<T extends FlowTransactionOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is absent from the layout, and the
    // cast fails likewise when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.tipLayout = null;
    target.listView = null;
  }
}
