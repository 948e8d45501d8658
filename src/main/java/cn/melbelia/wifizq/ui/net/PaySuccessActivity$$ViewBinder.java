/*
 * Connects PaySuccessActivity to its inflated layout. bind looks up six required views by id and
 * stores each one in the activity's matching field, then attaches click listeners to three more
 * ids, and unbind clears the field references. Every listener forwards to the one target.onClick,
 * which tells the views apart by id. Adding a clickable view therefore needs both a lookup here
 * and a case in onClick.
 */
package cn.melbelia.wifizq.ui.net;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class PaySuccessActivity$$ViewBinder<T extends cn.melbelia.wifizq.ui.net.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. findRequiredView throws when the id is absent
        // from source, and the quoted description names the field or method in that error.
        View view;
                view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
                // castView casts the found view to the field's declared type and fails with the
                // same description if the layout holds a different widget type.
                target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
                view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
                target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
                view = (View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
                target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
                view = (View) finder.findRequiredView(source, R.id.tv_present_code, "field 'tvPresentCode'");
                target.tvPresentCode = finder.castView(view, R.id.tv_present_code, "field 'tvPresentCode'");
                view = (View) finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
                target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
                view = (View) finder.findRequiredView(source, R.id.ll_presenter_code_layout, "field 'llPresenterCodeLayout'");
                target.llPresenterCodeLayout = finder.castView(view, R.id.ll_presenter_code_layout, "field 'llPresenterCodeLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap on back, copy or home acts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_copy_present_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The home button is the last lookup, and like the others it makes binding fail outright
        // if btn_return_home is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.btn_return_home, "method 'onClick'");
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
        // Only the six field references are nulled; the listeners set in bind stay on their views.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvOrderNo = null;
        target.tvPresentCode = null;
        target.tipLayout = null;
        target.llPresenterCodeLayout = null;
    }
}
