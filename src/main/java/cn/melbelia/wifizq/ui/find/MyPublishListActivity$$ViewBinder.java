/*
 * Binds MyPublishListActivity's title bar, list, refresh container and tip layout to its fields by
 * id, and connects the back image to the activity's no-argument onClick. unbind sets all six
 * fields to null but leaves the click listener on the back view.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.widget.refreshlayout.RefreshLayout;

public class MyPublishListActivity$$ViewBinder<T extends MyPublishListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the ivBack field and its listener, which is why the description
        // names both. Because this lookup comes first, a missing iv_back fails before any field is
        // set.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is dropped because MyPublishListActivity.onClick takes no
                // parameters.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.listView = null;
        target.refreshLayout = null;
        target.tipLayout = null;
    }
}
