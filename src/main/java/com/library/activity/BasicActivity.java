/*
 * A base screen with a fixed onCreate order: it registers with AppManager, sets the layout and
 * binds views when getViewId is non-zero, and builds the loading dialog. It then passes the
 * extras, optionally registers with EventBus, and finally calls init. onDestroy undoes these
 * steps. Helpers cover toasts, a one-button dialog, the clipboard, launching screens with a
 * bundle, and picking a gallery image.
 */
package com.library.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.library.R;
import com.library.tool.AppManager;
import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Activity基类
 */
public abstract class BasicActivity extends AppCompatActivity {
	/**
	 * 选择单张图片的请求码
	 */
	protected static final int REQUEST_CODE_SINGLE_IMAGE = 0x100;

	/**
	 * Always this activity, so anonymous classes in subclasses can reach it by a short name.
	 */
	protected BasicActivity context;
	/**
	 * 加载框
	 */
	protected Dialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		AppManager.getInstance().addActivity(this);
		// 0 means the screen has no layout of its own.
		if (getViewId() != 0) {
			setContentView(getViewId());
			ButterKnife.bind(this);
		}
		// Built on every screen but not shown here. Subclasses show it and dismiss it.
		loading = new Dialog(this, R.style.loading_dialog_style);
		loading.setContentView(R.layout.dialog_loading);
		loading.setCanceledOnTouchOutside(false);
		// Screens started without extras get an empty bundle, so a missing key reads as 0 or null.
		Bundle extras = getIntent().getExtras();
		onGetBundle(extras != null ? extras : new Bundle());
		// EventBus requires at least one @Subscribe method on a registered object, and
		// onEventMainThread below provides it.
		if (isBindEventBusHere()) {
			EventBus.getDefault().register(this);
		}
		// init runs last, so bound views, the extras and the loading dialog are all ready when it
		// runs.
		init();
	}

	@Override
	protected void onDestroy() {
		// Asks EventBus itself, so a screen that never registered is simply skipped.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// A dialog still showing would otherwise outlive its window when the activity goes.
		if (loading.isShowing()) {
			loading.dismiss();
		}
		ButterKnife.unbind(this);
		AppManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 布局id, 0表示没有布局
	 */
	protected abstract int getViewId();

	/**
	 * 初始化, 在布局、绑定和onGetBundle之后调用
	 */
	protected abstract void init();

	/**
	 * 获取传递的数据, 从不为null
	 */
	protected abstract void onGetBundle(Bundle bundle);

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

	/**
	 * Delivered on the main thread, and a null event never reaches onEventComing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventCenter eventCenter) {
		if (eventCenter != null) {
			onEventComing(eventCenter);
		}
	}

	public void showMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示框, 只有确定按钮
	 */
	protected void showTipDialog(String msg) {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(msg)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 * 复制到剪贴板
	 */
	protected void copy(String text) {
		ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// "text" is only the clip's description label, not its content.
		clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
		showMessage("已复制");
	}

	/**
	 * A null bundle starts the target screen with no extras.
	 */
	public void startActivity(Bundle bundle, Class<?> cls) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 返回RESULT_OK并关闭
	 */
	protected void finishResult() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * 从相册选择一张图片
	 */
	protected void getSingleImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The chosen image's Uri comes back in onActivityResult with REQUEST_CODE_SINGLE_IMAGE,
		// where subclasses read it.
		startActivityForResult(intent, REQUEST_CODE_SINGLE_IMAGE);
	}
}
