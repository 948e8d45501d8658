/*
 * Connects FeedBackResultActivity's fields to the views of its layout and routes taps on the back
 * icon to the no-argument onClick. bind looks up each of the ten ids in source, casts the view and
 * assigns the field. unbind nulls the same ten fields. The text setters in the activity's init and
 * getData depend on bind having run first.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class FeedBackResultActivity$$ViewBinder<T extends FeedBackResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view of the wrong type, makes findRequiredView or castView throw with
        // the quoted description, so the layout and the fields must stay in step.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The listener drops the tapped view because the target's onClick takes no argument.
        // Debouncing stops rapid repeat taps from all reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tv_buyer_or_saller, "field 'tvBuyerOrSaller'");
        target.tvBuyerOrSaller = finder.castView(view, R.id.tv_buyer_or_saller, "field 'tvBuyerOrSaller'");
        view = finder.findRequiredView(source, R.id.tv_appeal_status, "field 'tvAppealStatus'");
        target.tvAppealStatus = finder.castView(view, R.id.tv_appeal_status, "field 'tvAppealStatus'");
        view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'tvContractNum'");
        target.tvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'tvContractNum'");
        view = finder.findRequiredView(source, R.id.tv_transaction_num, "field 'tvTransactionNum'");
        target.tvTransactionNum = finder.castView(view, R.id.tv_transaction_num, "field 'tvTransactionNum'");
        view = finder.findRequiredView(source, R.id.tv_appeal_reason, "field 'tvAppealReason'");
        target.tvAppealReason = finder.castView(view, R.id.tv_appeal_reason, "field 'tvAppealReason'");
        view = finder.findRequiredView(source, R.id.tv_feed_back_result, "field 'tvFeedBackResult'");
        target.tvFeedBackResult = finder.castView(view, R.id.tv_feed_back_result, "field 'tvFeedBackResult'");
        // tipLayout is the container that getData switches between its loading, content and
        // network-error states.
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the back icon's listener on its view.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvBuyerOrSaller = null;
        target.tvAppealStatus = null;
        target.tvContractNum = null;
        target.tvTransactionNum = null;
        target.tvAppealReason = null;
        target.tvFeedBackResult = null;
        target.tipLayout = null;
    }
}
