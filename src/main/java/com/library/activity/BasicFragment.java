/*
 * A base fragment that mirrors BasicActivity. onCreateView inflates getViewId, binds views, passes
 * the arguments (never null), optionally registers with EventBus and then calls init.
 * onDestroyView unregisters and unbinds. The UI helpers forward to the host, so the fragment must
 * be attached to a BasicActivity.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Fragment基类
 */
public abstract class BasicFragment extends Fragment {

	protected BasicActivity context;

	@Override
	public void onAttach(Context ctx) {
		super.onAttach(ctx);
		// The cast throws ClassCastException if the host activity is not a BasicActivity.
		context = (BasicActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getViewId(), container, false);
		ButterKnife.bind(this, view);
		getBundle(getArguments() != null ? getArguments() : new Bundle());
		// The check avoids registering the same subscriber twice, which EventBus rejects with an
		// exception.
		if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Runs on every view creation, not only the first.
		init();
		return view;
	}

	@Override
	public void onDestroyView() {
		// Unregistering here pairs with the registration in onCreateView, so no events arrive
		// while the fragment has no view.
		super.onDestroyView();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		ButterKnife.unbind(this);
	}

	/**
	 * 布局id
	 */
	protected abstract int getViewId();

	/**
	 * 初始化, 在绑定和getBundle之后调用
	 */
	protected abstract void init();

	/**
	 * 获取传递的数据(getArguments), 从不为null
	 */
	protected void getBundle(Bundle bundle) {

	}

	/**
	 * 是否注册EventBus
	 */
	protected boolean isBindEventBusHere() {
		return false;
	}

	/**
	 * EventBus事件
	 */
	protected void onEventComing(EventCenter eventCenter) {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventCenter eventCenter) {
		if (eventCenter != null) {
			onEventComing(eventCenter);
		}
	}

	protected void showMessage(String msg) {
		context.showMessage(msg);
	}

	protected void showTipDialog(String msg) {
		context.showTipDialog(msg);
	}

	protected void startActivity(Bundle bundle, Class<?> cls) {
		context.startActivity(bundle, cls);
	}

	/**
	 * 关闭所在的Activity
	 */
	protected void finish() {
		// getActivity returns null once the fragment is detached, so call this only while it is
		// attached.
		getActivity().finish();
	}
}
