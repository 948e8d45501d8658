/*
 * Connects HomeFragment's location text, banner view, indicator-dot layout and tip layout to the
 * fragment's layout. Clicks on the location text go to the fragment's onClick through a listener
 * that ignores rapid repeats. Every lookup is required, so the layout must hold all four ids or
 * binding fails, naming the field. unbind nulls the four fields, which HomeFragment's callbacks
 * check before touching the views.
 */
package cn.melbelia.wifizq.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.BannerView;
import cn.melbelia.wifizq.widget.TipLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvLocation = null;
    target.bannerView = null;
    target.llPointLayout = null;
    target.tipLayout = null;
  }
}
