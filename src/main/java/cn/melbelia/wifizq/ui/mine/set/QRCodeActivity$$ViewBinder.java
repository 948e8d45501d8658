/*
 * ButterKnife binder for QRCodeActivity: bind fills the title and download-url text fields and
 * sends back-icon clicks, debounced, to the activity's no-argument onClick; unbind clears both
 * fields.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class QRCodeActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.set.QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_download_url, "field 'tvDownloadUrl'");
    target.tvDownloadUrl = finder.castView(view, R.id.tv_download_url, "field 'tvDownloadUrl'");
    // The back icon is found only to attach the listener, so the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is not passed on, so the target method takes no parameters and cannot
        // tell which view was tapped.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDownloadUrl = null;
  }
}
