/*
 * Base screen that shows subclass-supplied fragments as swipeable pages under a tab bar. init
 * finds the views, builds a pager adapter backed by the shared fragments list, links the tabs to
 * the pager and only then calls initView. Subclasses add pages there through addFragment, and call
 * notifyDataChanged to refresh the adapter and tabs after the list changes.
 */
package com.library.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;

import java.util.ArrayList;
import java.util.List;

// TabLayout基类
public abstract class BaseTabLayoutActivity extends BasicActivity {
	protected List<BasicFragment> fragments;
	protected FragmentPagerAdapter adapter;
	TabLayout tabLayout;
	ViewPager viewPager;
	TextView tvTitle;
	ImageView ivBack;

	@Override
	protected void onGetBundle(Bundle bundle) {

	}

	@Override
	protected int getViewId() {
		return R.layout.activity_base_tab_layout;
	}

	@Override
	protected void init() {
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		fragments = new ArrayList<>();
		adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// Each fragment must carry a "title" string in its arguments; a fragment with no
				// arguments makes getArguments return null and this call throws.
				return fragments.get(position).getArguments().getString("title");
			}
		};
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		initView();
	}

	protected abstract void initView();

	/**
	 * 手动更新视图
	 */
	protected void notifyDataChanged() {
		// Tabs are rebuilt from the adapter after the refresh so their count and titles match the
		// new pages.
		adapter.notifyDataSetChanged();
		tabLayout.setTabsFromPagerAdapter(adapter);
	}

	/**
	 * 添加一个fragment
	 * @param fragment
	 */
	protected void addFragment(BasicFragment fragment) {
		fragments.add(fragment);
	}
}
