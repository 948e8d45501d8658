/*
 * Assigns HintDialog's text, cancel and commit fields from the layout by id and routes clicks on
 * cancel and commit to the dialog's onClick; unbind sets the three fields back to null.
 * findRequiredView throws when an id is absent, so the layout must contain all three views.
 */
package cn.melbelia.wifizq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class HintDialog$$ViewBinder<T extends cn.melbelia.wifizq.dialog.HintDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textshow, "field 'textshow'");
    target.textshow = finder.castView(view, R.id.textshow, "field 'textshow'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textshow = null;
    target.cancel = null;
    target.commit = null;
  }
}
