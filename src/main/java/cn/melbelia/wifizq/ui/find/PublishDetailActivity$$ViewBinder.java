/*
 * Connects the views declared on PublishDetailActivity to its annotated fields and routes clicks
 * on three of them to the activity's onClick. The two methods mirror each other. bind looks up
 * each view in the source by resource id, casts it to the field's declared type and stores it on
 * the target. unbind clears the same sixteen fields so the activity stops referencing them. bind
 * has to run before the activity touches any of these fields.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

/**
 * Generic over T so that subclasses of PublishDetailActivity can reuse this binder, because it
 * only reads and writes fields declared on PublishDetailActivity.
 */
public class PublishDetailActivity$$ViewBinder<T extends PublishDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each listener below must be attached right
        // after its view is found, before the variable is reassigned.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout.
        // The description string names the field and method so the error points to the binding
        // that broke.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a click that comes in too soon after another, so a
        // double tap on back, delete or modify reaches onClick once. The target is final because
        // this anonymous class captures it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The title, right-hand label and bottom container are bound without listeners, since only
        // back, delete and modify appear in the @OnClick list.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // Delete and modify share the activity's single onClick, which tells them apart by the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
        target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClick'");
        target.btnModify = finder.castView(view, R.id.btn_modify, "field 'btnModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
        target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_support_net, "field 'tvSupportNet'");
        target.tvSupportNet = finder.castView(view, R.id.tv_support_net, "field 'tvSupportNet'");
        view = finder.findRequiredView(source, R.id.tv_publish_num, "field 'tvPublishNum'");
        target.tvPublishNum = finder.castView(view, R.id.tv_publish_num, "field 'tvPublishNum'");
        view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
        target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_wholesale, "field 'tvWholesale'");
        target.tvWholesale = finder.castView(view, R.id.tv_wholesale, "field 'tvWholesale'");
        // The scroll view and the custom TipLayout go through the same generic cast, which takes
        // its type from the target field.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        view = finder.findRequiredView(source, R.id.tv_zero, "field 'tvZero'");
        target.tvZero = finder.castView(view, R.id.tv_zero, "field 'tvZero'");
    }

    /**
     * Sets every bound field back to null. Listeners already attached to the views are left in
     * place.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.btnDel = null;
        target.btnModify = null;
        target.llBottom = null;
        target.tvArea = null;
        target.tvOperator = null;
        target.tvType = null;
        target.tvSupportNet = null;
        target.tvPublishNum = null;
        target.tvPublishTime = null;
        target.tvWholesale = null;
        target.scrollView = null;
        target.tipLayout = null;
        target.tvZero = null;
    }
}
