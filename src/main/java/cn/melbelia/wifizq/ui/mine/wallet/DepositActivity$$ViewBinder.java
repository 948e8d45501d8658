/*
 * Binds DepositActivity's layout views to its fields and routes four views' clicks to its onClick
 * method, in the form ButterKnife uses. bind looks up each view by id in the source and casts it
 * to the field's type. It then assigns the field, and where a click handler is declared, attaches
 * a listener that forwards the tapped view to target.onClick. unbind clears the same fields so the
 * activity no longer holds its views.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.widget.TipLayout;

public class DepositActivity$$ViewBinder<T extends DepositActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so bind fails at the first id the source lacks rather than leaving a
   * field null; the quoted text names the field or method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the declared type of tvTitle; the same pattern repeats for every field
    // below.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_withdraws_money, "field 'etWithdrawsMoney'");
    target.etWithdrawsMoney = finder.castView(view, R.id.et_withdraws_money, "field 'etWithdrawsMoney'");
    view = finder.findRequiredView(source, R.id.tv_can_withdraws_money, "field 'tvCanWithdrawsMoney'");
    target.tvCanWithdrawsMoney = finder.castView(view, R.id.tv_can_withdraws_money, "field 'tvCanWithdrawsMoney'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.et_open_bank_mater, "field 'etOpenBankMater'");
    target.etOpenBankMater = finder.castView(view, R.id.et_open_bank_mater, "field 'etOpenBankMater'");
    view = finder.findRequiredView(source, R.id.et_bank_no, "field 'etBankNo'");
    target.etBankNo = finder.castView(view, R.id.et_bank_no, "field 'etBankNo'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.cb_choose, "field 'cbChoose'");
    target.cbChoose = finder.castView(view, R.id.cb_choose, "field 'cbChoose'");
    // This view is both stored in a field and given a click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_withdrawa_regular, "field 'tvWithdrawaRegular' and method 'onClick'");
    target.tvWithdrawaRegular = finder.castView(view, R.id.tv_withdrawa_regular, "field 'tvWithdrawaRegular'");
    // DebouncingOnClickListener drops a click that comes in quick succession after another, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four handlers call the same target.onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdrawals, "field 'btnWithdrawals' and method 'onClick'");
    target.btnWithdrawals = finder.castView(view, R.id.btn_withdrawals, "field 'btnWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The back and bank-row views get only a click handler and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields set in bind are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etWithdrawsMoney = null;
    target.tvCanWithdrawsMoney = null;
    target.etName = null;
    target.tvBankName = null;
    target.etOpenBankMater = null;
    target.etBankNo = null;
    target.etRemark = null;
    target.cbChoose = null;
    target.tvWithdrawaRegular = null;
    target.btnWithdrawals = null;
    target.tipLayout = null;
  }
}
