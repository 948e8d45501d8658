/*
 * Connects each view in the publish-flow layout to the matching field of a PublishFlowActivity and
 * sends clicks to that activity's single onClick handler. bind looks up every id through the
 * Finder, casts the view to the field's type, and stores it. For the seven clickable ids it also
 * installs a listener that passes the clicked view to target.onClick, which branches on the view
 * id. unbind clears the same fields. bind has to run after the layout is set and before any code
 * reads these fields.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.widget.NGridView;

public class PublishFlowActivity$$ViewBinder<T extends PublishFlowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws rather than returning null when the id is
   * absent from the layout. The quoted text names the field, and the click method where there is
   * one, for that error, so a layout missing any of these ids makes bind fail instead of leaving a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the view against the field's declared type. The click listener goes on the
    // same view object, so the field and the click source are one view.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further taps until the main thread has processed the current
    // one, so a fast double tap on back or publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the view to the same target.onClick, which switches on
        // view.getId(), so a new clickable id also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The four network boxes are read only on publish, where ticked ones become a comma-separated
    // list such as "2,4".
    view = finder.findRequiredView(source, R.id.cb_2g, "field 'cb2g'");
    target.cb2g = finder.castView(view, R.id.cb_2g, "field 'cb2g'");
    view = finder.findRequiredView(source, R.id.cb_3g, "field 'cb3g'");
    target.cb3g = finder.castView(view, R.id.cb_3g, "field 'cb3g'");
    view = finder.findRequiredView(source, R.id.cb_4g, "field 'cb4g'");
    target.cb4g = finder.castView(view, R.id.cb_4g, "field 'cb4g'");
    view = finder.findRequiredView(source, R.id.cb_5g, "field 'cb5g'");
    target.cb5g = finder.castView(view, R.id.cb_5g, "field 'cb5g'");
    // This field's number decides which grid price cells are editable; the activity attaches its
    // watcher after bind.
    view = finder.findRequiredView(source, R.id.et_publish_num, "field 'etPublishNum'");
    target.etPublishNum = finder.castView(view, R.id.et_publish_num, "field 'etPublishNum'");
    view = finder.findRequiredView(source, R.id.et_publish_pri, "field 'etPublishPri'");
    target.etPublishPri = finder.castView(view, R.id.et_publish_pri, "field 'etPublishPri'");
    view = finder.findRequiredView(source, R.id.tv_wholesale, "field 'tvWholesale'");
    target.tvWholesale = finder.castView(view, R.id.tv_wholesale, "field 'tvWholesale'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.cb_rule, "field 'cbRule'");
    target.cbRule = finder.castView(view, R.id.cb_rule, "field 'cbRule'");
    view = finder.findRequiredView(source, R.id.tv_flow_transaction_rule, "field 'tvFlowTransactionRule' and method 'onClick'");
    target.tvFlowTransactionRule = finder.castView(view, R.id.tv_flow_transaction_rule, "field 'tvFlowTransactionRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_rule, "field 'tvMoneyRule' and method 'onClick'");
    target.tvMoneyRule = finder.castView(view, R.id.tv_money_rule, "field 'tvMoneyRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity switches tipLayout between loading, content and network-error states around its
    // requests.
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.ll_phone_num_area, "field 'llPhoneNumArea' and method 'onClick'");
    target.llPhoneNumArea = finder.castView(view, R.id.ll_phone_num_area, "field 'llPhoneNumArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onClick'");
    target.llOperator = finder.castView(view, R.id.ll_operator, "field 'llOperator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guide_pri, "field 'tvGuidePri'");
    target.tvGuidePri = finder.castView(view, R.id.tv_guide_pri, "field 'tvGuidePri'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_low_pri, "field 'tvLowPri'");
    target.tvLowPri = finder.castView(view, R.id.tv_low_pri, "field 'tvLowPri'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind assigned, in the same order; the listeners stay attached
    // to the views themselves.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvPhoneNum = null;
    target.tvOperator = null;
    target.tvType = null;
    target.cb2g = null;
    target.cb3g = null;
    target.cb4g = null;
    target.cb5g = null;
    target.etPublishNum = null;
    target.etPublishPri = null;
    target.tvWholesale = null;
    target.gridview = null;
    target.cbRule = null;
    target.tvFlowTransactionRule = null;
    target.tvMoneyRule = null;
    target.btnPublish = null;
    target.tipLayout = null;
    target.llPhoneNumArea = null;
    target.llOperator = null;
    target.llType = null;
    target.tvGuidePri = null;
    target.etMoney = null;
    target.tvUnit = null;
    target.tvLowPri = null;
  }
}
