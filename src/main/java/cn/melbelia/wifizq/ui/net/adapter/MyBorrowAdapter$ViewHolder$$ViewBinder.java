/*
 * Binds the five views of one borrow-list row into a MyBorrowAdapter.ViewHolder and releases them
 * again. bind finds each id in the source as a required view and casts it to the field's type, and
 * the quoted field name labels the error if that view is missing. unbind sets the same five fields
 * back to null.
 */
package cn.melbelia.wifizq.ui.net.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

public class MyBorrowAdapter$ViewHolder$$ViewBinder<T extends MyBorrowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime'");
    target.tvRentTime = finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'tvNetName'");
    target.tvNetName = finder.castView(view, R.id.tv_net_name, "field 'tvNetName'");
    view = finder.findRequiredView(source, R.id.tv_net_pwd, "field 'tvNetPwd'");
    target.tvNetPwd = finder.castView(view, R.id.tv_net_pwd, "field 'tvNetPwd'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    view = finder.findRequiredView(source, R.id.ll_remain_layout, "field 'llRemainLayout'");
    // The remain layout is kept as a plain View, so no cast is needed.
    target.llRemainLayout = view;
  }

  @Override public void unbind(T target) {
    target.tvRentTime = null;
    target.tvNetName = null;
    target.tvNetPwd = null;
    target.tvRemain = null;
    target.llRemainLayout = null;
  }
}
