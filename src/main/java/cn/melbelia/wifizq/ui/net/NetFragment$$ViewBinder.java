/*
 * Binds the net tab's back icon and title to NetFragment's fields and sends taps on the speed
 * test, nearby networks and my rentals rows to its onClick. Every view is required, so a layout
 * without one of these ids makes bind fail with the given description. The three rows get
 * listeners only, which is why unbind clears just the two fields.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class NetFragment$$ViewBinder<T extends NetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The row's listener forwards the tapped view, so onClick tells the three rows apart by id.
    view = finder.findRequiredView(source, R.id.rl_net_speed, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nearby_net, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_rent, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners on the rows are not removed here; only the two field references are dropped.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
  }
}
