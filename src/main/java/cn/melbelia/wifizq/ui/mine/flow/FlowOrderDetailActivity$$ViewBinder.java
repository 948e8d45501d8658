/*
 * Binds the order-detail screen's views into FlowOrderDetailActivity and releases them again, as
 * the ButterKnife view binder for that activity. bind looks up each view by its resource ID in
 * source, casts it to the type of the matching target field and stores it. For the eleven
 * clickable views it also attaches a listener that forwards to target.onClick with the clicked
 * view. unbind sets the same 29 fields back to null. bind must run after the layout holding these
 * IDs is in place, because every lookup is required.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

/**
 * Generic over T so the same binder serves FlowOrderDetailActivity and any subclass of it. Fields
 * are written directly on target from this package, so they must stay non-private and keep these
 * names.
 */
public class FlowOrderDetailActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.flow.FlowOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves IDs against source. One local view variable is reused for every lookup, so
   * each listener set below attaches to the view found just before it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the ID is missing from source. A layout
    // lacking any of these IDs therefore stops binding at that point rather than leaving a null
    // field. The text names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against the declared field type (ImageView here) and reports
    // a mismatch using the field text. Changing a view's type in the layout must be matched in the
    // activity field.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Every clickable view gets its own DebouncingOnClickListener, which filters rapid repeat taps
    // before calling doClick. All of them share target.onClick, which tells them apart by view ID,
    // so the IDs bound here must match the cases in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_support_net, "field 'tvSupportNet'");
    target.tvSupportNet = finder.castView(view, R.id.tv_support_net, "field 'tvSupportNet'");
    view = finder.findRequiredView(source, R.id.tv_translate_num, "field 'tvTranslateNum'");
    target.tvTranslateNum = finder.castView(view, R.id.tv_translate_num, "field 'tvTranslateNum'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.tv_pri, "field 'tvPri'");
    target.tvPri = finder.castView(view, R.id.tv_pri, "field 'tvPri'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    // tv_appeal, tv_appeal_money and tv_appeal_refund_money each get a separate listener here, yet
    // onClick sends all three to the same appeal screen.
    view = finder.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal' and method 'onClick'");
    target.tvAppeal = finder.castView(view, R.id.tv_appeal, "field 'tvAppeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The top and bottom proof views are bound separately, but onClick handles both IDs in one
    // case, so either one opens the same image.
    view = finder.findRequiredView(source, R.id.tv_look_translate_success_top, "field 'tvLookTranslateSuccessTop' and method 'onClick'");
    target.tvLookTranslateSuccessTop = finder.castView(view, R.id.tv_look_translate_success_top, "field 'tvLookTranslateSuccessTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_translate_success_bottom, "field 'tvLookTranslateSuccessBottom' and method 'onClick'");
    target.tvLookTranslateSuccessBottom = finder.castView(view, R.id.tv_look_translate_success_bottom, "field 'tvLookTranslateSuccessBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // tvSaleAlreadyTranslate and llUnReceivedFlow get no listener; the activity only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.tv_sale_already_translate, "field 'tvSaleAlreadyTranslate'");
    target.tvSaleAlreadyTranslate = finder.castView(view, R.id.tv_sale_already_translate, "field 'tvSaleAlreadyTranslate'");
    view = finder.findRequiredView(source, R.id.ll_un_received_flow, "field 'llUnReceivedFlow'");
    target.llUnReceivedFlow = finder.castView(view, R.id.ll_un_received_flow, "field 'llUnReceivedFlow'");
    view = finder.findRequiredView(source, R.id.tv_appeal_money, "field 'tvAppealMoney' and method 'onClick'");
    target.tvAppealMoney = finder.castView(view, R.id.tv_appeal_money, "field 'tvAppealMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_un_received_money, "field 'llUnReceivedMoney'");
    target.llUnReceivedMoney = finder.castView(view, R.id.ll_un_received_money, "field 'llUnReceivedMoney'");
    view = finder.findRequiredView(source, R.id.btn_transaction_remind, "field 'btnTransactionRemind' and method 'onClick'");
    target.btnTransactionRemind = finder.castView(view, R.id.btn_transaction_remind, "field 'btnTransactionRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = finder.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_look_appeal, "field 'btnLookAppeal' and method 'onClick'");
    target.btnLookAppeal = finder.castView(view, R.id.btn_look_appeal, "field 'btnLookAppeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // tipLayout is bound like any other view. The activity sets its reload callback and switches
    // its loading and content states after binding.
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.tv_appeal_refund_money, "field 'tvAppealRefundMoney' and method 'onClick'");
    target.tvAppealRefundMoney = finder.castView(view, R.id.tv_appeal_refund_money, "field 'tvAppealRefundMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_un_received_reund_money, "field 'llUnReceivedReundMoney'");
    target.llUnReceivedReundMoney = finder.castView(view, R.id.ll_un_received_reund_money, "field 'llUnReceivedReundMoney'");
    // The activity writes the order number and its times into this single text view as separate
    // lines.
    view = finder.findRequiredView(source, R.id.tv_order_no_create_time_pay_time, "field 'tvOrderNoCreateTimePayTime'");
    target.tvOrderNoCreateTimePayTime = finder.castView(view, R.id.tv_order_no_create_time_pay_time, "field 'tvOrderNoCreateTimePayTime'");
  }

  /**
   * unbind nulls every field that bind set, in the same order, so target no longer holds the
   * views. Listeners already attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivPicture = null;
    target.tvName = null;
    target.tvOrderStatus = null;
    target.tvOperator = null;
    target.tvType = null;
    target.tvSupportNet = null;
    target.tvTranslateNum = null;
    target.tvQuantity = null;
    target.tvPri = null;
    target.tvPayType = null;
    target.tvAppeal = null;
    target.btnConfirm = null;
    target.tvLookTranslateSuccessTop = null;
    target.tvUpload = null;
    target.tvLookTranslateSuccessBottom = null;
    target.tvSaleAlreadyTranslate = null;
    target.llUnReceivedFlow = null;
    target.tvAppealMoney = null;
    target.llUnReceivedMoney = null;
    target.btnTransactionRemind = null;
    target.btnCancelOrder = null;
    target.btnLookAppeal = null;
    target.tipLayout = null;
    target.tvAppealRefundMoney = null;
    target.llUnReceivedReundMoney = null;
    target.tvOrderNoCreateTimePayTime = null;
  }
}
