/*
 * Checks DateUtil's parsing and formatting under a fixed default zone, GMT+8, which setUp installs
 * and tearDown restores so that other tests keep the JVM's own zone.
 */
package com.library.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

public class DateUtilTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // RentDetailSetFragment sets the process time zone to GMT+8 before comparing dates
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void rentTimesParseInTheDefaultZoneAndBadOnesGiveZero() {
        // 2017-05-01 00:00:00 UTC
        assertEquals(1493596800000L, DateUtil.parseToLong("2017-05-01 08:00:00", "yyyy-MM-dd HH:mm:ss"));
        // Null, empty and malformed input, including a slash-separated date that does not fit the
        // pattern, all give 0 rather than an exception.
        assertEquals(0L, DateUtil.parseToLong(null, "yyyy-MM-dd HH:mm:ss"));
        assertEquals(0L, DateUtil.parseToLong("", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(0L, DateUtil.parseToLong("2017/05/01", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void dayIsFormattedInTheDefaultZone() {
        // 2017-04-30 23:30 UTC is already May 1st at GMT+8
        assertEquals("2017-05-01", DateUtil.parseToString(new Date(1493595000000L), "yyyy-MM-dd"));
    }
}
