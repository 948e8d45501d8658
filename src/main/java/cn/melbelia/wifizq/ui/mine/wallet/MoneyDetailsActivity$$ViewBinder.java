/*
 * Connects MoneyDetailsActivity to its layout. bind finds each annotated view in source, casts it
 * onto the matching field of target, and gives the back button a debounced click listener that
 * calls target.onClick(). unbind clears the seven view fields again. bind must run after the
 * layout is inflated, because every lookup is required.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class MoneyDetailsActivity$$ViewBinder<T extends MoneyDetailsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is missing from
    // source. castView does the same if the view's type doesn't match the field.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_recharge, "field 'rbRecharge'");
    target.rbRecharge = finder.castView(view, R.id.rb_recharge, "field 'rbRecharge'");
    view = finder.findRequiredView(source, R.id.rb_withdraws, "field 'rbWithdraws'");
    target.rbWithdraws = finder.castView(view, R.id.rb_withdraws, "field 'rbWithdraws'");
    view = finder.findRequiredView(source, R.id.rb_income, "field 'rbIncome'");
    target.rbIncome = finder.castView(view, R.id.rb_income, "field 'rbIncome'");
    view = finder.findRequiredView(source, R.id.rb_expand, "field 'rbExpand'");
    target.rbExpand = finder.castView(view, R.id.rb_expand, "field 'rbExpand'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread posts its re-enable,
    // so rapid repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.tvTitle = null;
    target.rbRecharge = null;
    target.rbWithdraws = null;
    target.rbIncome = null;
    target.rbExpand = null;
    target.viewPager = null;
  }
}
