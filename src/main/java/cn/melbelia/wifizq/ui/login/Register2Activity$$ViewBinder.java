/*
 * Binds Register2Activity's views by resource id into its fields and sends clicks from four views
 * back to the activity. The finish and back buttons call the no-argument onClick. The two copy
 * labels call onClick(View), which picks its action from the clicked view's id. bind has to run
 * before the activity's init reads these fields. findRequiredView fails when an id is missing from
 * the layout. The debouncing listeners drop rapid repeat clicks. unbind nulls the five fields
 * again.
 */
package cn.melbelia.wifizq.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class Register2Activity$$ViewBinder<T extends Register2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_wechat_public_code, "field 'tvWechatPublicCode'");
    target.tvWechatPublicCode = finder.castView(view, R.id.tv_wechat_public_code, "field 'tvWechatPublicCode'");
    view = finder.findRequiredView(source, R.id.tv_present_code, "field 'tvPresentCode'");
    target.tvPresentCode = finder.castView(view, R.id.tv_present_code, "field 'tvPresentCode'");
    view = finder.findRequiredView(source, R.id.ll_presenter_code_layout, "field 'llPresenterCodeLayout'");
    // The presenter-code row is stored as a plain View, so no castView type check is needed.
    target.llPresenterCodeLayout = view;
    view = finder.findRequiredView(source, R.id.tv_get_step, "field 'tvGetStep'");
    target.tvGetStep = finder.castView(view, R.id.tv_get_step, "field 'tvGetStep'");
    // btn_finish and iv_back share the no-argument onClick, so both lead back to MainActivity.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The copy labels pass the clicked view on, because onClick(View) switches on its id to choose
    // what to copy.
    view = finder.findRequiredView(source, R.id.tv_copy_wechat_public_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy_present_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.tvTitle = null;
    target.tvWechatPublicCode = null;
    target.tvPresentCode = null;
    target.llPresenterCodeLayout = null;
    target.tvGetStep = null;
  }
}
