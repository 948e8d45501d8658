/*
 * Binds the views of a LeaseFragment's layout to its fields and wires three rows to its click
 * handler. bind looks up each view by id, casts two of them into ivBack and tvTitle, and gives
 * each of the three rows a listener that forwards the tapped view to onClick. unbind clears the
 * two fields so the fragment no longer holds those views.
 */
package cn.melbelia.wifizq.ui.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class LeaseFragment$$ViewBinder<T extends LeaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // All three rows share one onClick, which tells them apart by view id, and the debouncing
        // wrapper drops a click that comes right after another.
        view = finder.findRequiredView(source, R.id.rl_monitoring, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rent_wifi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_rent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field bindings are undone here; the row listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
    }
}
