/*
 * Lets a NickNameActivity use its views and receive their clicks. bind resolves each id in the
 * source, casts the view into the target's field, and sets debouncing click listeners on the clear
 * icon, save button and back arrow. Every listener calls the target's onClick(View). unbind clears
 * the five view fields.
 */
package cn.melbelia.wifizq.ui.mine.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

/**
 * Binder for NickNameActivity and its subclasses.
 */
public class NickNameActivity$$ViewBinder<T extends NickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The clear icon is stored, because the activity changes its visibility, and is also
    // clickable.
    view = finder.findRequiredView(source, R.id.iv_dele, "field 'ivDele' and method 'onClick'");
    target.ivDele = finder.castView(view, R.id.iv_dele, "field 'ivDele'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save button: kept as a field and wired to onClick; the debounce drops a second tap before
    // the first is handled.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // Only the back arrow has a listener without a field.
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
    target.tvTitle = null;
    target.etContent = null;
    target.ivDele = null;
    target.btnSave = null;
    target.tipLayout = null;
  }
}
