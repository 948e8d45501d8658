/*
 * Wires the speed-test screen's views into a NetSpeedActivity: bind finds each required view in
 * source, casts it into the matching field and attaches click handlers, and unbind clears the
 * fields again.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class NetSpeedActivity$$ViewBinder<T extends NetSpeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that error; castView then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_pointer, "field 'ivPointer'");
    target.ivPointer = finder.castView(view, R.id.iv_pointer, "field 'ivPointer'");
    view = finder.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onClick'");
    target.btnTest = finder.castView(view, R.id.btn_test, "field 'btnTest'");
    // The test button is both a field and a click target; its debouncing listener turns taps in
    // quick succession into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed'");
    target.tvSpeed = finder.castView(view, R.id.tv_speed, "field 'tvSpeed'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.rl_net_error, "field 'rlNetError'");
    target.rlNetError = finder.castView(view, R.id.rl_net_error, "field 'rlNetError'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are nulled; the click listeners set in bind stay on their views.
    target.tvTitle = null;
    target.ivPointer = null;
    target.btnTest = null;
    target.tvSpeed = null;
    target.tvUnit = null;
    target.rlNetError = null;
  }
}
