/*
 * Connects SettingActivity's annotated fields and click handler to its layout. bind finds each
 * required view by id and casts it into the matching field. For five of the views it also installs
 * a debouncing listener that forwards to the activity's one onClick. The three switches get no
 * listener here; SettingActivity sets their click handlers itself in init. unbind nulls every
 * stored field but leaves the listeners attached.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class SettingActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.set.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is both stored in a field and clickable, so the one lookup result is cast for the
    // field and then reused for the listener; the description names both uses for the error raised
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_set_default_link_tool, "field 'tvSetDefaultLinkTool' and method 'onClick'");
    target.tvSetDefaultLinkTool = finder.castView(view, R.id.tv_set_default_link_tool, "field 'tvSetDefaultLinkTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_push_set, "field 'switchPushSet'");
    target.switchPushSet = finder.castView(view, R.id.switch_push_set, "field 'switchPushSet'");
    view = finder.findRequiredView(source, R.id.switch_start_out_tip, "field 'switchStartOutTip'");
    target.switchStartOutTip = finder.castView(view, R.id.switch_start_out_tip, "field 'switchStartOutTip'");
    view = finder.findRequiredView(source, R.id.switch_time_control, "field 'switchTimeControl'");
    target.switchTimeControl = finder.castView(view, R.id.switch_time_control, "field 'switchTimeControl'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_new_version, "field 'tvCheckNewVersion' and method 'onClick'");
    target.tvCheckNewVersion = finder.castView(view, R.id.tv_check_new_version, "field 'tvCheckNewVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onClick'");
    target.tvLogOut = finder.castView(view, R.id.tv_log_out, "field 'tvLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // tipLayout is the loading and error overlay the activity drives during its network calls.
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The back arrow is only clickable, not stored, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the activity's references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSetDefaultLinkTool = null;
    target.switchPushSet = null;
    target.switchStartOutTip = null;
    target.switchTimeControl = null;
    target.tvAbout = null;
    target.tvCheckNewVersion = null;
    target.tvLogOut = null;
    target.tipLayout = null;
  }
}
