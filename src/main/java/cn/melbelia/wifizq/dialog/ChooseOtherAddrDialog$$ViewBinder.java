/*
 * Connects ChooseOtherAddrDialog's annotated fields and click handlers to the views of its content
 * layout. bind looks up each id in source, casts it to the field's type and assigns it. The three
 * tab buttons all route to onRadioClick with the tapped view, and the close and back icons both
 * route to onBackClick. unbind clears the six view fields that bind assigned.
 */
package cn.melbelia.wifizq.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class ChooseOtherAddrDialog$$ViewBinder<T extends ChooseOtherAddrDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the given description if the id is absent,
    // so every listed id must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.moveView, "field 'moveView'");
    target.moveView = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.rbProvince, "field 'rbProvince' and method 'onRadioClick'");
    target.rbProvince = finder.castView(view, R.id.rbProvince, "field 'rbProvince'");
    // The view that fills the field also gets the listener. DebouncingOnClickListener drops repeat
    // taps that arrive before the earlier click has been handled on the main thread.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the tapped view so onRadioClick can tell the three tabs apart by their id.
          target.onRadioClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rbCity, "field 'rbCity' and method 'onRadioClick'");
    target.rbCity = finder.castView(view, R.id.rbCity, "field 'rbCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onRadioClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rbDistrict, "field 'rbDistrict' and method 'onRadioClick'");
    target.rbDistrict = finder.castView(view, R.id.rbDistrict, "field 'rbDistrict'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onRadioClick(
            p0
          );
        }
      });
    // The close and back icons have no field. They are looked up only to attach a listener, and
    // both dismiss the dialog in the same way.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBackClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBackClick(
          );
        }
      });
  }

  /**
   * Clears the same six fields that bind set, so call it only after bind.
   */
  @Override public void unbind(T target) {
    target.moveView = null;
    target.listView = null;
    target.progressbar = null;
    target.rbProvince = null;
    target.rbCity = null;
    target.rbDistrict = null;
  }
}
