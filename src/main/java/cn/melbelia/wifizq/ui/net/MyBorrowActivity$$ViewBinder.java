/*
 * Connects the borrowed-WiFi list layout to its activity. bind looks up four required views by id,
 * casts each to its field type and stores it on the target. It then makes the back button call the
 * target's onClick through a debouncing listener. unbind clears the same four fields, so any code
 * reading them later has to tolerate null.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.MyRefreshLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class MyBorrowActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.net.MyBorrowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds a required view, then casts it to the field's type. The quoted text
    // names the field or method the view is for.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_borrow, "field 'rvBorrow'");
    target.rvBorrow = (SwipeMenuListView) finder.castView(view, R.id.rv_borrow, "field 'rvBorrow'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (MyRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    // The back button is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.tvTitle = null;
    target.rvBorrow = null;
    target.refreshLayout = null;
    target.rlNoData = null;
  }
}
