/*
 * Builds one shared Retrofit instance whose OkHttp client adds the stored session as a token
 * header to each request, when a session is stored. initHttp must run after Hawk is ready and
 * before createApi, since http stays null until then.
 */
package com.library.http;

import android.content.Context;

import com.library.tool.AppConstKey;
import com.library.tool.HawkConst;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class Http {
	/**
	 * System property naming the server; its value must end with "/".
	 */
	public static final String BASE_URL_PROPERTY = "wifizq.baseUrl";

	/**
	 * 服务器地址, 以"/"结尾
	 */
	public static String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");

	public static Http http;

	private Retrofit retrofit;

	private Http() {
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						// The session is read per request, since login and logout change it.
						Request.Builder builder = chain.request().newBuilder();
						if (Hawk.contains(HawkConst.SESSION_ID)) {
							builder.header(AppConstKey.TOKEN, "" + Hawk.get(HawkConst.SESSION_ID));
						}
						return chain.proceed(builder.build());
					}
				})
				.build();
		// Retrofit rejects a base URL whose path does not end in "/", and Gson turns response
		// bodies into the API's return types.
		retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
	}

	/**
	 * 初始化, 在Hawk之后调用
	 */
	public static void initHttp(Context context) {
		// Re-reading the property here lets a value set after class loading still apply; otherwise
		// the earlier value is kept.
		baseUrl = System.getProperty(BASE_URL_PROPERTY, baseUrl);
		http = new Http();
	}

	public <T> T createApi(Class<T> service) {
		return retrofit.create(service);
	}
}
