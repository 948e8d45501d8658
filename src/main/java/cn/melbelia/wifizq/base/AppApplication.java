/*
 * Stores itself as the process-wide instance returned by getInstance, then initialises the image
 * loader, key-value store, sharing, HTTP, file-directory, map and push libraries, in that order,
 * at process start.
 */
package cn.melbelia.wifizq.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.library.http.Http;
import com.library.utils.SdCardUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.sharesdk.ShareSdkUtil;

public class AppApplication extends Application {

	private static AppApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		GlideUtil.init(this);
		Hawk.init(this).build();
		ShareSdkUtil.init(this);
		Http.initHttp(this);
		SdCardUtil.initFileDir(this);
		SDKInitializer.initialize(this);// 百度地图
		JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);		// 初始化 JPush
	}

	/**
	 * Returns null until onCreate has assigned the instance.
	 */
	public static AppApplication getInstance() {
		return instance;
	}
}
