/*
 * Picks the app's files directory once, creating it if needed, and keeps its path and the camera
 * file's Uri string in static fields, which stay null until initFileDir runs.
 */
package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录
 */
public class SdCardUtil {

    /**
     * 应用的文件目录，以 "/" 结尾；initFileDir之后可用
     */
    public static String PROJECT_FILE_PATH;

    /**
     * 拍照临时文件的Uri字符串："file://" + PROJECT_FILE_PATH + "camera.jpg"
     */
    public static String TEMP;

    /**
     * 创建应用的文件目录：外部存储的应用目录，不可用时用内部目录
     */
    public static void initFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable.
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        PROJECT_FILE_PATH = dir.getAbsolutePath() + "/";
        TEMP = "file://" + PROJECT_FILE_PATH + "camera.jpg";
    }
}
