/*
 * Connects WriteMacAddrActivity to its layout through ButterKnife's ViewBinder contract. bind
 * finds each required view in source and casts it into the matching field of target. It also
 * attaches click listeners that all forward to target.onClick, which tells the views apart by id.
 * unbind clears the same view fields afterwards, so bind must run before the activity touches any
 * of them.
 */
package cn.melbelia.wifizq.ui.find;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class  WriteMacAddrActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.find.WriteMacAddrActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One View local is reused for every lookup. castView casts each findRequiredView result to the
   * field's declared type, and the quoted description names the field or method in the error
   * raised when the id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_device_brand, "field 'tvDeviceBrand'");
    target.tvDeviceBrand = finder.castView(view, R.id.tv_device_brand, "field 'tvDeviceBrand'");
    view = finder.findRequiredView(source, R.id.et_mac_addr, "field 'etMacAddr'");
    target.etMacAddr = finder.castView(view, R.id.et_mac_addr, "field 'etMacAddr'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // This view both fills tvMacHelp and gets a click listener, which is why its description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.tv_mac_help, "field 'tvMacHelp' and method 'onClick'");
    target.tvMacHelp = finder.castView(view, R.id.tv_mac_help, "field 'tvMacHelp'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap reaches
    // target.onClick once; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_rule, "field 'cbRule'");
    target.cbRule = finder.castView(view, R.id.cb_rule, "field 'cbRule'");
    view = finder.findRequiredView(source, R.id.cv_num, "field 'cvNum'");
    target.cvNum = finder.castView(view, R.id.cv_num, "field 'cvNum'");
    view = finder.findRequiredView(source, R.id.cv_mac, "field 'cvMac'");
    target.cvMac = finder.castView(view, R.id.cv_mac, "field 'cvMac'");
    view = finder.findRequiredView(source, R.id.cv_phone, "field 'cvPhone'");
    target.cvPhone = finder.castView(view, R.id.cv_phone, "field 'cvPhone'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_mac_or_ser, "field 'tvMacOrSer' and method 'onClick'");
    target.tvMacOrSer = finder.castView(view, R.id.tv_mac_or_ser, "field 'tvMacOrSer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, brand card, commit and legal-text views have no field; they are looked up only so
    // their clicks can be forwarded to onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_device_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_law_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the thirteen view fields set in bind are cleared; the listeners attached there stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDeviceBrand = null;
    target.etMacAddr = null;
    target.tipLayout = null;
    target.tvMacHelp = null;
    target.cbRule = null;
    target.cvNum = null;
    target.cvMac = null;
    target.cvPhone = null;
    target.etNum = null;
    target.etPhone = null;
    target.tvMacOrSer = null;
    target.tvPhone = null;
  }
}
