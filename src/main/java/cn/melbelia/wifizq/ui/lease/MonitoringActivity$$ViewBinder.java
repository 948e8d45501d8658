/*
 * Binds seven views of a MonitoringActivity layout to its fields and forwards clicks to it. bind
 * finds each view by id and casts it to its field's type. It gives tv_right and iv_back debouncing
 * listeners that pass the tapped view to the activity's onClick. unbind sets the seven fields back
 * to null. findRequiredView fails on any id the layout lacks, and the quoted text names the field
 * or method that needed that view.
 */
package cn.melbelia.wifizq.ui.lease;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.GifView;

public class MonitoringActivity$$ViewBinder<T extends MonitoringActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tv_right is both kept in a field and clickable, so one lookup serves both uses and its
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed'");
        target.tvSpeed = finder.castView(view, R.id.tv_speed, "field 'tvSpeed'");
        view = finder.findRequiredView(source, R.id.tv_online_count, "field 'tvOnlineCount'");
        target.tvOnlineCount = finder.castView(view, R.id.tv_online_count, "field 'tvOnlineCount'");
        view = finder.findRequiredView(source, R.id.rv_device_list, "field 'rvDeviceList'");
        target.rvDeviceList = finder.castView(view, R.id.rv_device_list, "field 'rvDeviceList'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
        // ivZhuan is cast to the custom GifView type, so the layout must declare that class at
        // this id.
        view = finder.findRequiredView(source, R.id.iv_zhuan, "field 'ivZhuan'");
        target.ivZhuan = finder.castView(view, R.id.iv_zhuan, "field 'ivZhuan'");
        // iv_back is not stored in a field and only its click is bound, which is why unbind has
        // nothing to clear for it.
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
        target.tvRight = null;
        target.tvSpeed = null;
        target.tvOnlineCount = null;
        target.rvDeviceList = null;
        target.pbLoading = null;
        target.ivZhuan = null;
    }
}
