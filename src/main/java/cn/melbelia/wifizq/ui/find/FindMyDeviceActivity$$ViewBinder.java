/*
 * Connects the activity's layout views to its fields and sends taps on three of them to its single
 * onClick method. bind looks up each required view by id in source and casts it into the matching
 * field. For the top button, the bottom button and the back icon, it also installs a click
 * listener that passes the tapped view to onClick, which tells them apart by id. unbind clears the
 * five view fields, so the activity no longer references those views afterwards.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class FindMyDeviceActivity$$ViewBinder<T extends FindMyDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // One lookup serves both the field and the click wiring, so the description string names both
    // uses and a failed lookup reports each.
    view = finder.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onClick'");
    target.btnTop = finder.castView(view, R.id.btn_top, "field 'btnTop'");
    // The debouncing listener holds back a tap that arrives while an earlier one is still being
    // handled, so quick repeat taps don't reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The back icon is wired for clicks only and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMsg = null;
    target.btnTop = null;
    target.btnBottom = null;
    target.tipLayout = null;
  }
}
