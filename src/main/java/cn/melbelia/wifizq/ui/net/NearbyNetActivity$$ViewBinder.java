/*
 * ButterKnife binder for NearbyNetActivity. bind fills the title, list and tip-layout fields from
 * the layout and routes back-icon clicks through a debouncing listener to onClick. unbind clears
 * the three fields, and show tests tipLayout for null to detect that.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class NearbyNetActivity$$ViewBinder<T extends NearbyNetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_wifi, "field 'rvWifi'");
    target.rvWifi = finder.castView(view, R.id.rv_wifi, "field 'rvWifi'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick takes no arguments, matching the activity's single-id @OnClick method.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvWifi = null;
    target.tipLayout = null;
  }
}
