/*
 * Wires the payment screen's views into a PayActivity: bind looks up and casts ten fields, and
 * unbind clears them. The back and pay controls lead to onClick. The four payment-method rows lead
 * to reset, which receives the tapped row's view so it can tell which method was chosen.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field or method in that error; castView converts the view to the field's declared type, e.g.
    // TipLayout for tipLayout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.tv_wallet_pay, "field 'tvWalletPay'");
    target.tvWalletPay = finder.castView(view, R.id.tv_wallet_pay, "field 'tvWalletPay'");
    view = finder.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet'");
    target.ivWallet = finder.castView(view, R.id.iv_wallet, "field 'ivWallet'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.iv_unionpay, "field 'ivUnionpay'");
    target.ivUnionpay = finder.castView(view, R.id.iv_unionpay, "field 'ivUnionpay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.tv_package_name, "field 'tvPackageName'");
    target.tvPackageName = finder.castView(view, R.id.tv_package_name, "field 'tvPackageName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The back control is a click target only and has no field. Each debouncing listener turns
    // taps in quick succession into one call.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button leads to the same onClick as back, and onClick tells the two apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row listener passes the row view itself, not its check icon, so reset switches on the
    // row ids.
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wallet, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unionpay, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten fields are cleared; the six click listeners set in bind stay attached to their
    // views.
    target.tvTitle = null;
    target.ivWechat = null;
    target.tvWalletPay = null;
    target.ivWallet = null;
    target.ivAlipay = null;
    target.ivUnionpay = null;
    target.tvPayMoney = null;
    target.tipLayout = null;
    target.tvPackageName = null;
    target.tvTime = null;
  }
}
