/*
 * Connects PublishActivity's views to its fields and sends four of them to its onClick: the back
 * image, the right-hand title text, and the publish-flow and my-publish buttons. Each listener
 * passes the clicked view through, so the activity tells them apart by id. unbind sets the five
 * fields to null and leaves the listeners on their views.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field and the listener share one lookup, which is why the description names both.
        // findRequiredView throws with that text if iv_back is missing.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_title is the only view here that is bound just as a field, with no click handler.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_publish_flow, "field 'btnPublishFlow' and method 'onClick'");
        target.btnPublishFlow = finder.castView(view, R.id.btn_publish_flow, "field 'btnPublishFlow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the last binding. Any earlier lookup that fails throws out of bind, so once this
        // line runs, all four earlier views have been found and cast.
        view = finder.findRequiredView(source, R.id.btn_my_publish, "field 'btnMyPublish' and method 'onClick'");
        target.btnMyPublish = finder.castView(view, R.id.btn_my_publish, "field 'btnMyPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.btnPublishFlow = null;
        target.btnMyPublish = null;
    }
}
