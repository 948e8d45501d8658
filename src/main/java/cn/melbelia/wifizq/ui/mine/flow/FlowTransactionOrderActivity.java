/*
 * Shows the user's orders in two swipeable pages, one as buyer and one as seller, each a
 * FlowTransactionOrderFragment. init builds both fragments and serves them through a pager
 * adapter. It also keeps the pager and the radio buttons in step: a page change checks the
 * matching button, and a button check moves the pager. The bundle and resume hooks add nothing to
 * this.
 */
package cn.melbelia.wifizq.ui.mine.flow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class FlowTransactionOrderActivity extends BasicActivity{
    private static final String TAG = "FlowTransactionOrderAct";
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.rb_buy)
    RadioButton rbBuy;
    @Bind(R.id.rb_sale)
    RadioButton rbSale;

    /**
     * A fragment's position in this list is its page index: 0 is the buyer list and 1 the seller
     * list, matching rb_buy and rb_sale.
     */
    List<FlowTransactionOrderFragment> fragments =new ArrayList<>();
    private FragmentPagerAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_flow_transaction_order;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的订单");
        fragments.add(FlowTransactionOrderFragment.newInstance(1));//买家
        fragments.add(FlowTransactionOrderFragment.newInstance(2));//卖家

        // The adapter hands back the fragments built above instead of creating new ones, so
        // getItem depends on init having filled the list first.
        adapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        // With only two pages, a limit of 2 covers every other page, so neither fragment's view is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both buttons are cleared first so that only the button for the new page ends up
                // checked. A position outside 0 and 1 would leave both cleared.
                rbBuy.setChecked(false);
                rbSale.setChecked(false);
                switch (position){
                    case 0:
                        rbBuy.setChecked(true);
                        break;
                    case 1:
                        rbSale.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_buy:
                        // Moving to the page already shown does not fire onPageSelected again,
                        // which ends the loop between the two listeners.
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_sale:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
