/*
 * Connects RechargeActivity to its layout. bind finds each view in source, casts it onto the
 * target field and attaches debounced click listeners, and unbind clears the ten view fields. Each
 * of the three payment rows sends a click to onClick and then to resetStatus. The pay button goes
 * only to onClick, and so does the back button, which has no field.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    // The quoted text lists every binding on this id and is used in the exception message if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat', method 'onClick', and method 'resetStatus'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick runs first but has no case for the row ids, so resetStatus does the selection:
        // it marks this row and sets payType.
        target.onClick(p0);
        target.resetStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay', method 'onClick', and method 'resetStatus'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.resetStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unionpay, "field 'ivUnionpay'");
    target.ivUnionpay = finder.castView(view, R.id.iv_unionpay, "field 'ivUnionpay'");
    view = finder.findRequiredView(source, R.id.rl_unionpay, "field 'rlUnionpay', method 'onClick', and method 'resetStatus'");
    target.rlUnionpay = finder.castView(view, R.id.rl_unionpay, "field 'rlUnionpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.resetStatus(p0);
      }
    });
    // The pay button starts validation and the request in onClick and doesn't change the chosen
    // payment type.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // Bound for the click only, so unbind has nothing to clear for it.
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
    target.etMoney = null;
    target.ivWechat = null;
    target.rlWechat = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.ivUnionpay = null;
    target.rlUnionpay = null;
    target.btnPay = null;
    target.tipLayout = null;
  }
}
