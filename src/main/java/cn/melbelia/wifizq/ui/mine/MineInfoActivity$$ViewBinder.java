/*
 * Wires a MineInfoActivity to its inflated layout. bind looks up each required view by id, casts
 * it into the matching activity field, and attaches click listeners that forward taps to the
 * activity's onClick or onBack handler. Nine fields are filled; eight views route to onClick and
 * the back icon routes to onBack. unbind clears the same nine fields, so the two methods must
 * change together whenever a bound field is added or removed.
 */
package cn.melbelia.wifizq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class MineInfoActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.mine.MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup, and each block overwrites it with the next
    // view before casting it or attaching a listener.
    View view;
    // The head image is both a bound field and a click target, so one lookup serves both. The
    // description string names the field and the method in the error raised if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // A debouncing listener swallows a second tap that arrives right after the first, so a quick
    // double tap does not open a screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_mail, "field 'tvMail'");
    target.tvMail = finder.castView(view, R.id.tv_mail, "field 'tvMail'");
    view = finder.findRequiredView(source, R.id.tv_mac_addr_num, "field 'tvMacAddrNum'");
    target.tvMacAddrNum = finder.castView(view, R.id.tv_mac_addr_num, "field 'tvMacAddrNum'");
    view = finder.findRequiredView(source, R.id.tv_recieved_addr, "field 'tvRecievedAddr'");
    target.tvRecievedAddr = finder.castView(view, R.id.tv_recieved_addr, "field 'tvRecievedAddr'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The row containers have no fields and are looked up only to attach listeners. All of them
    // forward to the same onClick, which dispatches on the view id.
    view = finder.findRequiredView(source, R.id.ll_nick_name, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mac_address, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_recieved_addr, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only the back icon routes to onBack instead of onClick, and its view argument is dropped.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind filled, in the same order. The click listeners set in bind are
    // left on their views.
    target.ivHead = null;
    target.tvTitle = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvMacAddrNum = null;
    target.tvRecievedAddr = null;
    target.tipLayout = null;
  }
}
