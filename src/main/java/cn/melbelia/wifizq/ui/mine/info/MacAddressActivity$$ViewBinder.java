/*
 * Binds MacAddressActivity's five view fields, including the right-hand title text, and sends
 * clicks on the back button through a debounced listener to onClick(View). unbind nulls the five
 * fields.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.widget.refreshlayout.RefreshLayout;

public class MacAddressActivity$$ViewBinder<T extends MacAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups follow field order; a missing id throws with its quoted description at that view,
   * leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The back button is found only to attach the listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the back button's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvRight = null;
  }
}
