/*
 * Static helpers for three jobs: JSON conversion through NetUtil's shared Gson instance, string
 * and boolean storage in the private preference file pref_quavora, and turning epoch milliseconds
 * into display strings and back. SetPreferenceObject passes ToJsonString's result to the string
 * setter, so a null object and a failed serialization both remove the key. Each date helper
 * creates its own SimpleDateFormat per call, so no instance of that non-thread-safe class is
 * shared between threads.
 */
package com.quavora.artisan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavora.common.view.CalendarUtils;
import com.quavora.network.library.NetUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

    /**
     * Returns null for null input and for any exception Gson throws, so callers cannot tell
     * malformed JSON from a missing value. The caller must cast the result to cls.
     */
    public static Object CreateFromJsonString(String json, @SuppressWarnings("rawtypes") Class cls)
    {
        if (json == null) return null;
        try
        {
            Object obj=NetUtil.gson.fromJson(json, cls);
            return obj;
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Any exception during serialization gives null, which SetPreferenceObject then treats as a
     * removal.
     */
    public static String ToJsonString(Object obj)
    {
        try{
            String ret=NetUtil.gson.toJson(obj);
            return ret;
        }catch (Exception e){
            return null;
        }
    }


    public static void SetPreference(Context context, String key, String value)
    {
        // Mode 0 is Context.MODE_PRIVATE. Every preference helper uses this one file name, so
        // string and boolean keys share a single namespace.
        SharedPreferences prefs = context.getSharedPreferences("pref_quavora",
                0);
        SharedPreferences.Editor edit = prefs.edit();
        // A null value deletes the key instead of storing null. commit writes synchronously before
        // it returns.
        if (value == null)
        {
            edit.remove(key);
            edit.commit();
        } else
        {
            edit.putString(key, value);
            edit.commit();
        }
    }

    public static String GetPreference(Context context, String key)
    {
        SharedPreferences prefs = context.getSharedPreferences("pref_quavora", 0);

        return prefs.getString(key, null);
    }

    public static void SetPreferenceObject(Context context, String key, Object obj)
    {
        String value =null;
        if(obj!=null){
            value = ToJsonString(obj);
        }
        SetPreference(context,key,value);
    }

    public static void SetPreference(Context context, String key, boolean value)
    {
        SharedPreferences prefs = context.getSharedPreferences(
                "pref_quavora", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean GetPreference(Context context, String key,
                                        boolean defaultValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(
                "pref_quavora", 0);

        return prefs.getBoolean(key, defaultValue);
    }


    /**
     * 格式化时间
     */
    public static String format(long startDate,long endDate) {
        // The pattern ends in a dash so the end time from getEndTime can be appended directly. For
        // example, a start at 14:00 and an end at the next midnight give the start's month and
        // day, then 14:00-24:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm-", Locale.CHINA);
        String start=simpleDateFormat.format(new Date(startDate));
        String end=getEndTime(endDate);
       return start+end;
    }
    public static String getEndTime(long date) {
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // An end exactly at midnight is shown as 24:00 rather than 00:00. The check covers hour,
        // minute and second and ignores milliseconds.
        if(calendar.get(Calendar.HOUR_OF_DAY)==0&&calendar.get(Calendar.MINUTE)==0&&calendar.get(Calendar.SECOND)==0){
            return "24:00";
        }else {
            String h=CalendarUtils.addZero(calendar.get(Calendar.HOUR_OF_DAY),2);
            String minutes=CalendarUtils.addZero(calendar.get(Calendar.MINUTE),2);
            return h+":"+minutes;
        }
    }
    /**
     * 格式化时间
     */
    public static String formatCN(long startDate,long endDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        String start=simpleDateFormat.format(new Date(startDate));
        // Unlike format, the end is written with %tR, the 24-hour HH:mm conversion, so a midnight
        // end appears as 00:00.
        return String.format(Locale.CHINA,start +"-%tR",new Date(endDate));
    }


    /**
     * 格式化日期为MM月dd日 HH:mm
     */
    public static String formatMD(long date) {
        // Uses the default locale, unlike the two methods above, which fix Locale.CHINA.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return simpleDateFormat.format(new Date(date));
    }

    /**
     * 格式化日期为MM/dd HH:mm
     */
    public static String formatMD2(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        return simpleDateFormat.format(new Date(date));
    }

    /**
     * 格式化时间
     */
    public static String format(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatToServer(Calendar calendar) {
        if (calendar == null) return null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String toDateStr(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 格式化日期为yyyy年MM月dd日
     */
    public static String toDateStr2(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 将yyyy-MM-dd HH:mm格式的字符串转成日期
     */
    public static Date toDateByStr3(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Returns null when no date can be parsed from the start of the text; the stack trace
            // is printed and not rethrown.
            return dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将秒数转化为以冒号分隔、每段两位的倒计时字符串
     */
    public static String formatCountdownString(long second) {
        // Example: 3725 gives segment 5 with quotient 62, then segment 2 with quotient 1, then
        // segment 1, producing 01:02:05. Zero or negative input returns an empty string. There is
        // no unit above hours, so 90000 gives 25:00:00.
        StringBuilder time = new StringBuilder();
        long tmp;
        while (second > 0) {
            //取当前一段的值
            tmp = second % 60;
            //进位到下一段
            second = second / 60;
            //将该段插到最前
            time.insert(0, tmp);
            //填充
            if (tmp < 10) {
                time.insert(0, 0);
            }
            //还有更高一段时加入 ：
            if (second > 0) {
                time.insert(0, ":");
            }
        }

        return time.toString();
    }
}
