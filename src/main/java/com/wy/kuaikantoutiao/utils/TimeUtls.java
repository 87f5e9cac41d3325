/*
 * Formats Unix timestamps given in seconds as strings in the device's default time zone. Three
 * patterns are offered: full date and time, date only, and month-day with hour and minute.
 */
package com.wy.kuaikantoutiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳处理工具
 */

public class TimeUtls {
    public static String sjc_sj(long timeString) {

        String re_time = null;
        Date d;
        // Seconds are scaled to the milliseconds Date expects, e.g. 1 becomes 1000. A value
        // already in milliseconds would be scaled again and land far in the future.
        timeString = timeString * 1000;
        d = new Date(timeString);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        re_time = sf.format(d);
        return re_time;
    }

    public static String sjc_sj_ymd(long timeString) {

        String re_time = null;
        Date d;
        timeString = timeString * 1000;
        d = new Date(timeString);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        re_time = sf.format(d);
        return re_time;
    }

    public static String sjc_sj_mdhm(long timeString) {

        String re_time = null;
        Date d;
        timeString = timeString * 1000;
        d = new Date(timeString);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        re_time = sf.format(d);
        return re_time;
    }
}
