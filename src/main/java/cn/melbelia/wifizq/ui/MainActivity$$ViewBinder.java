/*
 * Wires MainActivity's view fields to its layout. bind looks up each view by ID in source through
 * the ButterKnife finder, casts the radio group and the five tab buttons to their field types, and
 * assigns the two badge views as plain View objects. unbind sets each of those same fields back to
 * null so the activity no longer holds its views.
 */
package cn.melbelia.wifizq.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the ID is absent, so every bound
    // ID must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rb_lease, "field 'rbLease'");
    target.rbLease = finder.castView(view, R.id.rb_lease, "field 'rbLease'");
    view = finder.findRequiredView(source, R.id.rb_net, "field 'rbNet'");
    target.rbNet = finder.castView(view, R.id.rb_net, "field 'rbNet'");
    view = finder.findRequiredView(source, R.id.rb_find, "field 'rbFind'");
    target.rbFind = finder.castView(view, R.id.rb_find, "field 'rbFind'");
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'");
    view = finder.findRequiredView(source, R.id.hasUnRead, "field 'hasUnRead'");
    target.hasUnRead = view;
    view = finder.findRequiredView(source, R.id.hasUnReadRent, "field 'hasUnReadRent'");
    target.hasUnReadRent = view;
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.rbHome = null;
    target.rbLease = null;
    target.rbNet = null;
    target.rbFind = null;
    target.rbMine = null;
    target.hasUnRead = null;
    target.hasUnReadRent = null;
  }
}
