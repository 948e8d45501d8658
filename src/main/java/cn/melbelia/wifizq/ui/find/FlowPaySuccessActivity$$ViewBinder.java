/*
 * Connects FlowPaySuccessActivity to its inflated layout. bind looks up six views by id and stores
 * them in the activity's package-private fields. It then sets click handlers on the back, confirm
 * and look-order views, and each handler passes the clicked view to target.onClick, which switches
 * on its id. unbind sets the six fields back to null but leaves the three listeners on their
 * views.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class FlowPaySuccessActivity$$ViewBinder<T extends FlowPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the quoted description, if the id is not found in source.
        // A layout without one of these views therefore fails here at bind time, not later through
        // a null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView converts the found view to the field's declared type; a view whose class does
        // not fit that type fails here with the same description.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_present_code, "field 'tvPresentCode'");
        target.tvPresentCode = finder.castView(view, R.id.tv_present_code, "field 'tvPresentCode'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        view = finder.findRequiredView(source, R.id.ll_presenter_code_layout, "field 'llPresenterCodeLayout'");
        target.llPresenterCodeLayout = finder.castView(view, R.id.ll_presenter_code_layout, "field 'llPresenterCodeLayout'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_look_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent = null;
        target.tvOrderNo = null;
        target.tvPresentCode = null;
        target.tipLayout = null;
        target.llPresenterCodeLayout = null;
    }
}
