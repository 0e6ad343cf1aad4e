package com.quavora.common.view;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers on server time (the device clock corrected by the skew last reported by the
 * server) and on half-month periods (days 1–15 and 16–end).
 */
public class CalendarUtils {
    /**
     * Server time minus device time, in milliseconds.
     */
    public static long sSkew;

    public static void setCurrentServerTime(long serverTime) {
        sSkew = serverTime - System.currentTimeMillis();
    }

    public static long getFixedSkewedTimeMillis() {
        return System.currentTimeMillis() + sSkew;
    }

    public static Calendar getCurServerDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFixedSkewedTimeMillis());
        return calendar;
    }

    /**
     * Sets the calendar to 00:00:00.000 of its day.
     */
    public static void clearHour(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void clearTime(Calendar calendar) {
        clearHour(calendar);
    }

    /**
     * Sets the calendar to 23:59:59.999 of its day.
     */
    public static void fillTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Start (00:00 of day 1 or 16) of the current half month in server time.
     */
    public static long getHalfMonthStart() {
        Calendar calendar = getCurServerDate();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) <= 15 ? 1 : 16);
        clearHour(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * E.g. "5月上半月" or "5月下半月".
     */
    public static String formatHalfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return (calendar.get(Calendar.MONTH) + 1) + "月" + (calendar.get(Calendar.DAY_OF_MONTH) <= 15 ? "上" : "下") + "半月";
    }

    /**
     * The half month holding time, e.g. "05月16日-05月31日".
     */
    public static String formatMMDDHalfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        boolean first = calendar.get(Calendar.DAY_OF_MONTH) <= 15;
        String month = addZero(calendar.get(Calendar.MONTH) + 1, 2) + "月";
        int lastDay = first ? 15 : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return month + (first ? "01" : "16") + "日-" + month + lastDay + "日";
    }

    /**
     * "yyyy-MM-dd"; "" for no date.
     */
    public static String formatCalendarStr(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * value with leading zeros up to length digits, e.g. addZero(5, 2) = "05".
     */
    public static String addZero(int value, int length) {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
