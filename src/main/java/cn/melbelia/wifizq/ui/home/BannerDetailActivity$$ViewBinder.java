/*
 * Connects BannerDetailActivity's seven view fields to its layout and sends clicks on iv_present
 * and iv_back to the activity's onClick. Every view is looked up as required, so a missing id
 * fails during bind, naming the field or method. Clicks pass through DebouncingOnClickListener,
 * which ignores rapid repeat clicks before handing one on.
 */
package cn.melbelia.wifizq.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.MyWebView;
import cn.melbelia.wifizq.widget.TipLayout;

public class BannerDetailActivity$$ViewBinder<T extends BannerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_presenter, "field 'llPresenter'");
    target.llPresenter = finder.castView(view, R.id.ll_presenter, "field 'llPresenter'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // iv_present is both a stored field and a click target, so the same view gets its listener
    // right after being stored.
    view = finder.findRequiredView(source, R.id.iv_present, "field 'ivPresent' and method 'onClick'");
    target.ivPresent = finder.castView(view, R.id.iv_present, "field 'ivPresent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.tv_can_withdraws_money, "field 'tvCanWithdrawsMoney'");
    target.tvCanWithdrawsMoney = finder.castView(view, R.id.tv_can_withdraws_money, "field 'tvCanWithdrawsMoney'");
    // iv_back has no field; it is looked up only so the back click can reach onClick.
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
    target.llPresenter = null;
    target.webView = null;
    target.ivPresent = null;
    target.progressBar = null;
    target.tipLayout = null;
    target.tvCanWithdrawsMoney = null;
  }
}
