/*
 * Connects RewardPayMethodActivity's layout to its fields and click handlers. bind finds eight
 * views by id and stores them on the target. It then attaches debouncing click listeners: iv_back
 * and btn_pay forward to onClick, and the four payment rows forward to reset, which switches the
 * selected method. unbind nulls the eight fields, so the target drops its view references.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class RewardPayMethodActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.welfare.RewardPayMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if its id is absent, so the layout
    // must contain every one of these views.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_reward_money, "field 'tvRewardMoney'");
    target.tvRewardMoney = finder.castView(view, R.id.tv_reward_money, "field 'tvRewardMoney'");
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
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The clickable views from here on get listeners only and no fields, because the activity
    // reads them only through the View passed to its handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // A tap that lands before the previous click has been dispatched is ignored, which cuts down
    // on duplicate pay requests from a double tap.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // All four row listeners call the same reset, which tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.reset(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wallet, "method 'reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.reset(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.reset(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_unionpay, "method 'reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.reset(p0);
        }
      });
  }

  /**
   * Nulls the eight fields set in bind. The listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvRewardMoney = null;
    target.ivWechat = null;
    target.tvWalletPay = null;
    target.ivWallet = null;
    target.ivAlipay = null;
    target.ivUnionpay = null;
    target.tipLayout = null;
  }
}
