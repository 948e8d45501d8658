/*
 * Connects the trading-hall activity to its layout: bind looks up each required view by id, stores
 * it in the matching field of the target, and hooks click handlers onto the back button, the city
 * label, the publish button and the four filter tabs. Clicks on the back button, city label and
 * publish button go to the activity's onClick, and clicks on the tabs go to onTabClick. unbind
 * must run after bind and clears every stored view field so the activity no longer holds the
 * views.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class TradingHallActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.find.TradingHallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored, and given its
    // listener, before the next lookup overwrites it.
    View view;
    // findRequiredView fails at bind time if the id is absent from the inflated layout, and the
    // description string names the field and method in that error, so a renamed id shows up at
    // once rather than as a later null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener captures the final target, so a click after unbind still calls into the
    // activity even though its view fields are null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_pri, "field 'tvPri'");
    target.tvPri = finder.castView(view, R.id.tv_pri, "field 'tvPri'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.operatorListView, "field 'operatorListView'");
    target.operatorListView = finder.castView(view, R.id.operatorListView, "field 'operatorListView'");
    view = finder.findRequiredView(source, R.id.quantityListView, "field 'quantityListView'");
    target.quantityListView = finder.castView(view, R.id.quantityListView, "field 'quantityListView'");
    view = finder.findRequiredView(source, R.id.typeListView, "field 'typeListView'");
    target.typeListView = finder.castView(view, R.id.typeListView, "field 'typeListView'");
    view = finder.findRequiredView(source, R.id.priListView, "field 'priListView'");
    target.priListView = finder.castView(view, R.id.priListView, "field 'priListView'");
    view = finder.findRequiredView(source, R.id.ll_menu_content, "field 'llMenuContent'");
    target.llMenuContent = finder.castView(view, R.id.ll_menu_content, "field 'llMenuContent'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The four filter tabs share one handler, and onTabClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onTabClick'");
    target.llOperator = finder.castView(view, R.id.ll_operator, "field 'llOperator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onTabClick'");
    target.llQuantity = finder.castView(view, R.id.ll_quantity, "field 'llQuantity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onTabClick'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pri, "field 'llPri' and method 'onTabClick'");
    target.llPri = finder.castView(view, R.id.ll_pri, "field 'llPri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    // The publish button is looked up only to attach its listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_flow_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOperator = null;
    target.tvQuantity = null;
    target.tvType = null;
    target.tvPri = null;
    target.listView = null;
    target.operatorListView = null;
    target.quantityListView = null;
    target.typeListView = null;
    target.priListView = null;
    target.llMenuContent = null;
    target.tipLayout = null;
    target.llOperator = null;
    target.llQuantity = null;
    target.llType = null;
    target.llPri = null;
    target.refreshLayout = null;
    target.viewFlipper = null;
  }
}
