/*
 * ButterKnife binder for RentSetActivity: bind fills the title field and sends back-icon clicks,
 * debounced, to onClick; unbind clears only the title field.
 */
package cn.melbelia.wifizq.ui.lease;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class RentSetActivity$$ViewBinder<T extends RentSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back icon is looked up only to attach the listener, so the activity holds no field for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
