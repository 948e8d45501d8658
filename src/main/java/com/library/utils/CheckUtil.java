package com.library.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * 手机号：1开头的11位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * True when any argument is null or "". The text "null" is not empty: callers that build the
     * string with + "" check for the value's presence themselves.
     */
    public static boolean isNull(String... strs) {
        if (strs == null) {
            return true;
        }
        for (String str : strs) {
            if (str == null || str.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验手机号，可传String或EditText的Editable
     */
    public static boolean checkPhone(CharSequence phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 校验邮箱
     */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 比较两个字符串是否相同，两者都为null也算相同
     */
    public static boolean checkEqual(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }
}
