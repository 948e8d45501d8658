/*
 * Connects RentPayInfoActivity to its layout. bind finds six required views and casts them into
 * the activity's fields, then puts click listeners on back, fee rules and pay, each forwarding to
 * target.onClick. unbind clears the six field references.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class RentPayInfoActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.net.RentPayInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
                view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
                // Each required lookup throws if the id is missing, and the quoted text names the
                // field in the error.
                target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
                view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
                target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
                view = (View) finder.findRequiredView(source, R.id.tv_tc, "field 'tvTc'");
                target.tvTc = finder.castView(view, R.id.tv_tc, "field 'tvTc'");
                view = (View) finder.findRequiredView(source, R.id.cb_rule, "field 'cbRule'");
                // cbRule is cast to CheckBox because onClick reads its checked state before
                // allowing payment; a different widget under cb_rule makes binding fail here.
                target.cbRule = finder.castView(view, R.id.cb_rule, "field 'cbRule'");
                view = (View) finder.findRequiredView(source, R.id.tv_time_length, "field 'tvTimeLength'");
                target.tvTimeLength = finder.castView(view, R.id.tv_time_length, "field 'tvTimeLength'");
                view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
                target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_money_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The debouncing listener collapses a rapid double tap on pay into one click, so
        // PayActivity is opened once per burst.
        view = (View) finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to their views.
        target.tvTitle = null;
        target.tvName = null;
        target.tvTc = null;
        target.cbRule = null;
        target.tvTimeLength = null;
        target.tvMoney = null;
    }
}
