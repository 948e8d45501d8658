/*
 * Connects MyRentalActivity's layout views to its fields and its click handler. bind looks up each
 * required view by resource id in the source and casts it into the matching field. It then wraps
 * tv_right, iv_back and btn_add in debouncing listeners that all forward the clicked view to
 * target.onClick. unbind clears the five view fields, and the activity's network callbacks test
 * tipLayout for null to detect that state.
 */
package cn.melbelia.wifizq.ui.lease;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.MyRefreshLayout;
import cn.melbelia.wifizq.widget.TipLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class MyRentalActivity$$ViewBinder<T extends MyRentalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_rental, "field 'lvRental'");
    target.lvRental = finder.castView(view, R.id.lv_rental, "field 'lvRental'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // tv_right fills a field and also gets a click listener, so the description string names both
    // uses for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // iv_back and btn_add have no field, only a listener, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvRental = null;
    target.refreshLayout = null;
    target.tvRight = null;
    target.tipLayout = null;
  }
}
