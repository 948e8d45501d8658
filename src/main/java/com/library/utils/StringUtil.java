package com.library.utils;

import java.util.Locale;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * 转换2个一间隔的MAC地址：每两个字符后加 ":"（最后一个除外），再转大写。
     * For example, "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF" and "abc" becomes "AB:C"; a MAC
     * already in the colon form stays as it is (upper-cased); null or "" gives "".
     */
    public static String formatMacString(String macString) {
        if (macString == null) {
            return "";
        }
        // a MAC already in the colon form is laid out again from its digits
        macString = macString.replace(":", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < macString.length(); i++) {
            sb.append(macString.charAt(i));
            if (i % 2 != 0 && i != macString.length() - 1) {
                sb.append(":");
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
