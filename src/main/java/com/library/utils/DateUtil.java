package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换，按默认时区
 */
public class DateUtil {

    /**
     * 字符串转毫秒数，如 parseToLong("2017-05-01 08:00:00", "yyyy-MM-dd HH:mm:ss")
     *
     * @return the time in ms, or 0 when date is null or does not match the pattern
     */
    public static long parseToLong(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 日期转字符串，如 parseToString(date, "yyyy-MM-dd")
     */
    public static String parseToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
