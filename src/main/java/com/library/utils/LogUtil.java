/*
 * Writes debug-level messages under one fixed tag; String.valueOf prints null as "null".
 */
package com.library.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * 打印一条调试日志，msg可以是字符串或数字
     */
    public static void simpleLog(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
