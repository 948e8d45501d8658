/*
 * ButterKnife binder for HeadPictureActivity: bind looks up the title, avatar image and tip layout
 * into the activity's fields and sends clicks on the back icon and the change button, debounced,
 * to the same onClick, which tells them apart by id. unbind clears the three fields and leaves the
 * listeners.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class HeadPictureActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.info.HeadPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the layout lacks the id, naming the field in the message, so
    // a missing view fails here and not later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The change button has no field; it is looked up only for its listener.
    view = finder.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHead = null;
    target.tipLayout = null;
  }
}
