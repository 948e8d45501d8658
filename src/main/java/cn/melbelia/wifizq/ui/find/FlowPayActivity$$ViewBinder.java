/*
 * Connects a FlowPayActivity instance to its inflated layout. bind looks up each view by resource
 * id from the given source and casts it into the matching target field. It then attaches click
 * listeners that forward the back and pay buttons to onClick and the four payment rows to reset.
 * unbind clears the same eleven view fields afterwards, so bind has to run before the activity
 * touches any of them.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class FlowPayActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.find.FlowPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call raises an error naming the quoted field or method when the id is
   * absent from the layout, so a removed or renamed view id stops binding here instead of leaving
   * a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_buy_detail, "field 'tvBuyDetail'");
    target.tvBuyDetail = finder.castView(view, R.id.tv_buy_detail, "field 'tvBuyDetail'");
    view = finder.findRequiredView(source, R.id.tv_buy_mode, "field 'tvBuyMode'");
    target.tvBuyMode = finder.castView(view, R.id.tv_buy_mode, "field 'tvBuyMode'");
    // From here on the views are not stored on the target; they only get listeners.
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on pay does not
    // reach onClick twice in a row.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // All four payment rows share the single reset handler, which tells them apart by the id of
    // the clicked view.
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wallet, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unionpay, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reset(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind are left on their views.
   */
  @Override public void unbind( T target) {
    target.tvTitle = null;
    target.ivWechat = null;
    target.tvWalletPay = null;
    target.ivWallet = null;
    target.ivAlipay = null;
    target.ivUnionpay = null;
    target.tvPayMoney = null;
    target.tipLayout = null;
    target.tvPackageName = null;
    target.tvBuyDetail = null;
    target.tvBuyMode = null;
  }
}
