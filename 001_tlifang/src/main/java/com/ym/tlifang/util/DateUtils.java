/*
 * Static date helpers built on Calendar and SimpleDateFormat, using the JVM default time zone and
 * locale. Each formatting call creates its own formatter, so the methods can run on several
 * threads at once.
 */
package com.ym.tlifang.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当天的最后一刻 23:59:59.999
     */
    public static Date dayEnd(Date date) {
        // Keeps the calendar day of date in the default zone and moves the time to the last
        // millisecond, so 08:10 on a given day becomes 23:59:59.999 on that same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTime() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 按格式格式化日期
     */
    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is made per call because that class must not be shared between
        // threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 两个时间相隔的整天数
     */
    public static double getDistanceOfTwoDate(Date before, Date after) {
        // Both operands are long, so the division truncates before the result widens to double. A
        // 36-hour gap gives 1.0, and a gap of minus 36 hours gives -1.0.
        return (after.getTime() - before.getTime()) / (1000 * 60 * 60 * 24);
    }

    /**
     * 比较两个时间：前者大返回 1，前者小返回 -1，相等返回 0
     */
    public static int compareDate(Date dt1, Date dt2) {
        // Long.compare avoids the overflow that subtracting the two timestamps could cause.
        return Long.compare(dt1.getTime(), dt2.getTime());
    }

    /**
     * 当天日期 yyyy-MM-dd
     */
    public static String getDate() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * 按格式取当前时间
     */
    public static String getDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * 日期加减月数
     */
    public static Date addDateNum(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar clamps to the last valid day of the month, so adding one month to the 31st
        // lands on a shorter month's last day. A negative num subtracts months.
        calendar.add(Calendar.MONTH, num);
        return calendar.getTime();
    }
}
