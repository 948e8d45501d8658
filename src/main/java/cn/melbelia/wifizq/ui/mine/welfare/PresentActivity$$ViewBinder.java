/*
 * Connects the PresentActivity layout to its list, title, tip layout and refresh layout fields,
 * and routes taps on the back view to the activity's no-argument onClick through a debouncing
 * listener. unbind clears the same four fields.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class PresentActivity$$ViewBinder<T extends PresentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.tvTitle = null;
    target.tipLayout = null;
    target.refreshLayout = null;
  }
}
