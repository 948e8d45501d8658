/*
 * Connects TransactionDetailActivity to its layout. bind looks up each required view by resource
 * id in source, casts it to the type of the matching field and stores it on the target. It also
 * attaches click listeners that forward to the target's onClick(View), onClick() or onAddClick
 * handlers. unbind clears the same fields afterwards so the target no longer holds the views. bind
 * needs the layout already in place, because every lookup is required and a missing view stops the
 * binding.
 */
package cn.melbelia.wifizq.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.wifizq.R;

/**
 * Bounded by TransactionDetailActivity so the binder can write its package-private fields and call
 * its handlers directly. It keeps no state of its own, so one instance can bind and unbind any
 * number of targets.
 */
public class TransactionDetailActivity$$ViewBinder<T extends TransactionDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every listed id must exist in source, which finder searches. source is whatever root the
     * caller passes in, such as the activity or a view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each field is assigned from it before the next
        // findRequiredView overwrites it, so listener setup has to follow its own lookup right
        // away.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source. The
        // quoted description, naming the field and any method, is only used to build that error
        // message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the found view against the field's declared type, ImageView here, and
        // throws if it does not match. Changing a field type therefore means changing the layout
        // element too.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener drops clicks that arrive before it re-enables itself
                // on the next frame, so a rapid double tap calls onClick once. The view is passed
                // on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // Fields with no handler are only looked up and cast. Their text and state are written
        // later by the activity's init, fillData and computePri.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
        view = (View) finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'");
        target.tvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'tvFlowNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view = (View) finder.findRequiredView(source, R.id.tv_support_net_left, "field 'tvSupportNetLeft'");
        target.tvSupportNetLeft = finder.castView(view, R.id.tv_support_net_left, "field 'tvSupportNetLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_support_net, "field 'tvSupportNet'");
        target.tvSupportNet = finder.castView(view, R.id.tv_support_net, "field 'tvSupportNet'");
        view = (View) finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
        target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
        view = (View) finder.findRequiredView(source, R.id.rb_whole_sale, "field 'rbWholeSale'");
        target.rbWholeSale = finder.castView(view, R.id.rb_whole_sale, "field 'rbWholeSale'");
        view = (View) finder.findRequiredView(source, R.id.tv_wholesale_pri, "field 'tvWholesalePri'");
        target.tvWholesalePri = finder.castView(view, R.id.tv_wholesale_pri, "field 'tvWholesalePri'");
        view = (View) finder.findRequiredView(source, R.id.rb_zero_sale, "field 'rbZeroSale'");
        target.rbZeroSale = finder.castView(view, R.id.rb_zero_sale, "field 'rbZeroSale'");
        view = (View) finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
        target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
        view = (View) finder.findRequiredView(source, R.id.cb_rule, "field 'cbRule'");
        target.cbRule = finder.castView(view, R.id.cb_rule, "field 'cbRule'");
        // This row, btn_pay and iv_back share one onClick(View). Each listener passes the clicked
        // view so the handler can tell them apart by id.
        view = (View) finder.findRequiredView(source, R.id.tv_flow_transaction_rule, "field 'tvFlowTransactionRule' and method 'onClick'");
        target.tvFlowTransactionRule = finder.castView(view, R.id.tv_flow_transaction_rule, "field 'tvFlowTransactionRule'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pri, "field 'tvPri'");
        target.tvPri = finder.castView(view, R.id.tv_pri, "field 'tvPri'");
        view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tipLayout and scrollView are custom and support-library types. castView checks them like
        // any other field, so the layout must declare those classes or subclasses of them.
        view = (View) finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.cb_name_100, "field 'cbName100'");
        target.cbName100 = finder.castView(view, R.id.cb_name_100, "field 'cbName100'");
        view = (View) finder.findRequiredView(source, R.id.quantityView100, "field 'quantityView100'");
        target.quantityView100 = finder.castView(view, R.id.quantityView100, "field 'quantityView100'");
        view = (View) finder.findRequiredView(source, R.id.tv_pri100, "field 'tvPri100'");
        target.tvPri100 = finder.castView(view, R.id.tv_pri100, "field 'tvPri100'");
        view = (View) finder.findRequiredView(source, R.id.cb_name_300, "field 'cbName300'");
        target.cbName300 = finder.castView(view, R.id.cb_name_300, "field 'cbName300'");
        view = (View) finder.findRequiredView(source, R.id.quantityView300, "field 'quantityView300'");
        target.quantityView300 = finder.castView(view, R.id.quantityView300, "field 'quantityView300'");
        view = (View) finder.findRequiredView(source, R.id.tv_pri300, "field 'tvPri300'");
        target.tvPri300 = finder.castView(view, R.id.tv_pri300, "field 'tvPri300'");
        view = (View) finder.findRequiredView(source, R.id.cb_name_500, "field 'cbName500'");
        target.cbName500 = finder.castView(view, R.id.cb_name_500, "field 'cbName500'");
        view = (View) finder.findRequiredView(source, R.id.quantityView500, "field 'quantityView500'");
        target.quantityView500 = finder.castView(view, R.id.quantityView500, "field 'quantityView500'");
        view = (View) finder.findRequiredView(source, R.id.tv_pri500, "field 'tvPri500'");
        target.tvPri500 = finder.castView(view, R.id.tv_pri500, "field 'tvPri500'");
        view = (View) finder.findRequiredView(source, R.id.cb_name_1000, "field 'cbName1000'");
        target.cbName1000 = finder.castView(view, R.id.cb_name_1000, "field 'cbName1000'");
        view = (View) finder.findRequiredView(source, R.id.quantityView1000, "field 'quantityView1000'");
        target.quantityView1000 = finder.castView(view, R.id.quantityView1000, "field 'quantityView1000'");
        view = (View) finder.findRequiredView(source, R.id.tv_pri1000, "field 'tvPri1000'");
        target.tvPri1000 = finder.castView(view, R.id.tv_pri1000, "field 'tvPri1000'");
        // The left and right overlay views are stored with no cast, because the fields are
        // declared as plain View and any element type fits them.
        view = (View) finder.findRequiredView(source, R.id.view_100_left, "field 'view100Left'");
        target.view100Left = view;
        // Each right overlay, for sizes 50, 100, 200, 300, 500 and 1000, routes to onAddClick,
        // which picks its dialog by the view id. The left overlays get no listener here.
        view = (View) finder.findRequiredView(source, R.id.view_100_right, "field 'view100Right' and method 'onAddClick'");
        target.view100Right = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_300_left, "field 'view300Left'");
        target.view300Left = view;
        view = (View) finder.findRequiredView(source, R.id.view_300_right, "field 'view300Right' and method 'onAddClick'");
        target.view300Right = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_500_left, "field 'view500Left'");
        target.view500Left = view;
        view = (View) finder.findRequiredView(source, R.id.view_500_right, "field 'view500Right' and method 'onAddClick'");
        target.view500Right = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_1000_left, "field 'view1000Left'");
        target.view1000Left = view;
        view = (View) finder.findRequiredView(source, R.id.view_1000_right, "field 'view1000Right' and method 'onAddClick'");
        target.view1000Right = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        // view_zero_root calls the no-argument onClick overload. The clicked view is not passed,
        // so the id switch in onClick(View) is never reached for it.
        view = (View) finder.findRequiredView(source, R.id.view_zero_root, "field 'viewZeroRoot' and method 'onClick'");
        target.viewZeroRoot = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The 50 and 200 sets are bound after the others. The order does not change the result,
        // since each lookup is independent of the rest.
        view = (View) finder.findRequiredView(source, R.id.cb_name_50, "field 'cbName50'");
        target.cbName50 = finder.castView(view, R.id.cb_name_50, "field 'cbName50'");
        view = (View) finder.findRequiredView(source, R.id.quantityView50, "field 'quantityView50'");
        target.quantityView50 = finder.castView(view, R.id.quantityView50, "field 'quantityView50'");
        view = (View) finder.findRequiredView(source, R.id.view_50_left, "field 'view50Left'");
        target.view50Left = view;
        view = (View) finder.findRequiredView(source, R.id.view_50_right, "field 'view50Right' and method 'onAddClick'");
        target.view50Right = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pri50, "field 'tvPri50'");
        target.tvPri50 = finder.castView(view, R.id.tv_pri50, "field 'tvPri50'");
        view = (View) finder.findRequiredView(source, R.id.cb_name_200, "field 'cbName200'");
        target.cbName200 = finder.castView(view, R.id.cb_name_200, "field 'cbName200'");
        view = (View) finder.findRequiredView(source, R.id.quantityView200, "field 'quantityView200'");
        target.quantityView200 = finder.castView(view, R.id.quantityView200, "field 'quantityView200'");
        view = (View) finder.findRequiredView(source, R.id.view_200_left, "field 'view200Left'");
        target.view200Left = view;
        view = (View) finder.findRequiredView(source, R.id.view_200_right, "field 'view200Right' and method 'onAddClick'");
        target.view200Right = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pri200, "field 'tvPri200'");
        target.tvPri200 = finder.castView(view, R.id.tv_pri200, "field 'tvPri200'");
    }

    /**
     * unbind resets every field set in bind to null. Listeners set on the views stay attached, and
     * each still holds the target through the captured final reference.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvName = null;
        target.ivPicture = null;
        target.tvFlowNum = null;
        target.tvTag = null;
        target.tvSupportNetLeft = null;
        target.tvSupportNet = null;
        target.tvArriveTime = null;
        target.rbWholeSale = null;
        target.tvWholesalePri = null;
        target.rbZeroSale = null;
        target.etPhoneNum = null;
        target.cbRule = null;
        target.tvFlowTransactionRule = null;
        target.tvPri = null;
        target.btnPay = null;
        target.tipLayout = null;
        target.scrollView = null;
        target.cbName100 = null;
        target.quantityView100 = null;
        target.tvPri100 = null;
        target.cbName300 = null;
        target.quantityView300 = null;
        target.tvPri300 = null;
        target.cbName500 = null;
        target.quantityView500 = null;
        target.tvPri500 = null;
        target.cbName1000 = null;
        target.quantityView1000 = null;
        target.tvPri1000 = null;
        target.view100Left = null;
        target.view100Right = null;
        target.view300Left = null;
        target.view300Right = null;
        target.view500Left = null;
        target.view500Right = null;
        target.view1000Left = null;
        target.view1000Right = null;
        target.viewZeroRoot = null;
        target.cbName50 = null;
        target.quantityView50 = null;
        target.view50Left = null;
        target.view50Right = null;
        target.tvPri50 = null;
        target.cbName200 = null;
        target.quantityView200 = null;
        target.view200Left = null;
        target.view200Right = null;
        target.tvPri200 = null;
    }
}
