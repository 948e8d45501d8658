/*
 * Connects AppealActivity's view fields to the views in its layout and wires the back icon and the
 * submit button to its onClick(View). bind looks up each id in source, casts the view to the
 * field's type and stores it on the target. unbind later clears the same eleven fields. bind must
 * run before the activity touches any of these fields, and after unbind they read null.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class AppealActivity$$ViewBinder<T extends AppealActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that quotes the description text if the id is
        // absent, so a layout missing any of these ids stops binding at that view. castView does
        // the same when the view has a different type than the field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener passes the tapped view on, so onClick can tell the back icon
        // from the submit button by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.et_appeal_reason, "field 'etAppealReason'");
        target.etAppealReason = finder.castView(view, R.id.et_appeal_reason, "field 'etAppealReason'");
        view = finder.findRequiredView(source, R.id.et_contract_num, "field 'etContractNum'");
        target.etContractNum = finder.castView(view, R.id.et_contract_num, "field 'etContractNum'");
        view = finder.findRequiredView(source, R.id.tv_transaction_num, "field 'tvTransactionNum'");
        target.tvTransactionNum = finder.castView(view, R.id.tv_transaction_num, "field 'tvTransactionNum'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // Submit shares the same onClick, and its id selects the validation and upload branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        view = finder.findRequiredView(source, R.id.rb_saler, "field 'rbSaler'");
        target.rbSaler = finder.castView(view, R.id.rb_saler, "field 'rbSaler'");
        view = finder.findRequiredView(source, R.id.rb_buyer, "field 'rbBuyer'");
        target.rbBuyer = finder.castView(view, R.id.rb_buyer, "field 'rbBuyer'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay attached to their
        // views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.radioGroup = null;
        target.etAppealReason = null;
        target.etContractNum = null;
        target.tvTransactionNum = null;
        target.btnSubmit = null;
        target.tipLayout = null;
        target.rbSaler = null;
        target.rbBuyer = null;
    }
}
