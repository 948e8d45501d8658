/*
 * ButterKnife view binder for WelfareActivity. bind looks up each annotated view by id, casts it
 * into the activity's field, and attaches one debouncing click listener to the back, gift and
 * find-device views. unbind clears the fields afterwards. If any of these views is missing from
 * the layout, findRequiredView throws during bind.
 */
package cn.melbelia.wifizq.ui.mine.welfare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class WelfareActivity$$ViewBinder<T extends WelfareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_find_status, "field 'tvFindStatus'");
        target.tvFindStatus = finder.castView(view, R.id.tv_find_status, "field 'tvFindStatus'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        // The three views share one DebouncingOnClickListener, so rapid taps across them are
        // collapsed. Each tap passes the clicked view to target.onClick, which switches on its id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.rl_present, "method 'onClick'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.rl_find_device, "method 'onClick'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The activity's network callbacks test tipLayout for
        // null to detect this state.
        target.tvTitle = null;
        target.tvFindStatus = null;
        target.listView = null;
        target.refreshLayout = null;
        target.tipLayout = null;
    }
}
