/*
 * Shows transaction details as four swipeable fragment pages paired with four radio buttons in a
 * RadioGroup. init builds the page list and wraps it in a FragmentPagerAdapter. It then adds two
 * listeners that keep tabs and pages in step: swiping to page n checks the nth button, and
 * checking a button moves the pager to its page. The order of fragments and both switches must
 * agree: 0 recharge, 1 withdrawals, 2 income, 3 expense. The back button finishes the activity.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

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

public class MoneyDetailsActivity extends BasicActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_recharge)
    RadioButton rbRecharge;
    @Bind(R.id.rb_withdraws)
    RadioButton rbWithdraws;
    @Bind(R.id.rb_income)
    RadioButton rbIncome;
    @Bind(R.id.rb_expand)
    RadioButton rbExpand;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled once in init. Its insertion order sets the page indices that both switches use, and
     * getItem and getCount read it directly.
     */
    List<MineChangeFragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_money_details;
    }

    @Override
    protected void init() {
        tvTitle.setText("交易明细");
        // one page per tab: recharge, withdrawals, income, expense
        fragments.add(MineChangeFragment.newInstance(MineChangeFragment.RECHARGE));
        fragments.add(MineChangeFragment.newInstance(MineChangeFragment.WITHDRAWS));
        fragments.add(MineChangeFragment.newInstance(MineChangeFragment.INCOME));
        fragments.add(MineChangeFragment.newInstance(MineChangeFragment.EXPAND));
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position rather than creating a new
                // fragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // With four pages the farthest page is three away, so a limit of 4 keeps every page alive
        // and none is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All four are cleared first so that only the matching one ends up checked. A
                // position outside 0–3 would leave none checked.
                rbRecharge.setChecked(false);
                rbWithdraws.setChecked(false);
                rbIncome.setChecked(false);
                rbExpand.setChecked(false);
                switch (position){
                    case 0:
                        rbRecharge.setChecked(true);
                        break;
                    case 1:
                        rbWithdraws.setChecked(true);
                        break;
                    case 2:
                        rbIncome.setChecked(true);
                        break;
                    case 3:
                        rbExpand.setChecked(true);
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
                // Ids not listed here are ignored and the current page stays as it is.
                switch (checkedId){
                    case R.id.rb_recharge:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_withdraws:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_income:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.rb_expand:
                        viewPager.setCurrentItem(3);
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
