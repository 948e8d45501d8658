/*
 * Connects the rental detail layout to its activity. bind finds eight text views and the report
 * button and stores them on the target. It attaches debouncing listeners to the report, back and
 * continue buttons, and each listener forwards the clicked view to the target's single
 * onClick(View). unbind clears the nine stored fields. The back and continue buttons are never
 * stored, so unbind does not touch them.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class MyBorrowDetailActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.net.MyBorrowDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = (TextView) finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime'");
    target.tvRentTime = (TextView) finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'tvNetName'");
    target.tvNetName = (TextView) finder.castView(view, R.id.tv_net_name, "field 'tvNetName'");
    view = finder.findRequiredView(source, R.id.tv_net_pwd, "field 'tvNetPwd'");
    target.tvNetPwd = (TextView) finder.castView(view, R.id.tv_net_pwd, "field 'tvNetPwd'");
    view = finder.findRequiredView(source, R.id.tv_local_mac, "field 'tvLocalMac'");
    target.tvLocalMac = (TextView) finder.castView(view, R.id.tv_local_mac, "field 'tvLocalMac'");
    view = finder.findRequiredView(source, R.id.tv_other_mac, "field 'tvOtherMac'");
    target.tvOtherMac = (TextView) finder.castView(view, R.id.tv_other_mac, "field 'tvOtherMac'");
    // The report button is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onClick'");
    target.btnReport = (Button) finder.castView(view, R.id.btn_report, "field 'btnReport'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        // Passing the clicked view lets the target tell the three buttons apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        target.onClick(p0);
      }
    });
    // Like the back button, continue is found only to attach its listener.
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.tvTitle = null;
    target.tvOperator = null;
    target.tvRentTime = null;
    target.tvEndTime = null;
    target.tvNetName = null;
    target.tvNetPwd = null;
    target.tvLocalMac = null;
    target.tvOtherMac = null;
    target.btnReport = null;
  }
}
