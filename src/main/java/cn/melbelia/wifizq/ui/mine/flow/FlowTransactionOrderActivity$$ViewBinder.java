/*
 * Binds the order-list screen's radio group, title, pager and two tab buttons to
 * FlowTransactionOrderActivity and sends back-icon taps to its onClick. The back icon is looked up
 * only to attach a listener, so it has no field, and unbind clears just the five fields.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class FlowTransactionOrderActivity$$ViewBinder<T extends FlowTransactionOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with its description if the layout lacks the id or holds a different
        // view type there.
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.rb_buy, "field 'rbBuy'");
        target.rbBuy = finder.castView(view, R.id.rb_buy, "field 'rbBuy'");
        view = finder.findRequiredView(source, R.id.rb_sale, "field 'rbSale'");
        target.rbSale = finder.castView(view, R.id.rb_sale, "field 'rbSale'");
        // Debounced taps reach the no-argument onClick, which ends the activity.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.radioGroup = null;
        target.tvTitle = null;
        target.viewPager = null;
        target.rbBuy = null;
        target.rbSale = null;
    }
}
