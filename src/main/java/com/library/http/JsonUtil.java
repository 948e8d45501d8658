/*
 * Converts between JSON text and objects through one shared Gson instance.
 */
package com.library.http;

import com.google.gson.Gson;

/**
 * Json转换
 */
public class JsonUtil {
	private static final Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	public static String toJson(Object o) {
		return gson.toJson(o);
	}
}
