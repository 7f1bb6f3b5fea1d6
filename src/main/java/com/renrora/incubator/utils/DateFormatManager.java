/*
 * Holds shared date patterns and helpers that format a date, convert a date string from one
 * pattern to another, or parse text with null on failure. It also labels a "yyyy-MM-dd HH:mm:ss"
 * time as 今天, 明天 or 后天. The three labelling methods share one flow: set a Calendar to now and take
 * its local day number from dayIndex, then reset the same calendar to the parsed input and
 * subtract the two numbers. Each falls back to a full date pattern or an empty string when the
 * difference is not 0, 1 or 2, or when the parse fails.
 */
package com.renrora.incubator.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatManager {
    /**
     * These non-final statics are meant to be passed into getFormatDate and parse2Date; the
     * day-label methods below build their own local formatters instead of using them.
     */
    public static SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateFormat3 = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat dateFormat4 = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat dateFormat5 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateFormat6 = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat dateFormat7 = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateFormat8 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public static SimpleDateFormat dateFormat11 = new SimpleDateFormat("MM月dd日");
    public static SimpleDateFormat dateFormat12 = new SimpleDateFormat("MM月dd日 HH:mm");

    public static SimpleDateFormat dateFormat9 = new SimpleDateFormat("HH:mm:ss");
    public static SimpleDateFormat dateFormat10 = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat dateFormat13 = new SimpleDateFormat("HH");
    public static SimpleDateFormat dateFormat14 = new SimpleDateFormat("mm");

    /**
     * 按指定格式格式化时间.
     */
    public static String getFormatDate(Date date, SimpleDateFormat dateFormat) {

        return dateFormat.format(date);
    }

    /**
     * 将时间字符串从一种格式转换为另一种格式，解析失败时返回原字符串.
     */
    public static String getFormatDate(String date, SimpleDateFormat FromFormat, SimpleDateFormat toFormat) {
        SimpleDateFormat dateFormat = FromFormat;
        Date mDate = new Date();
        // Because the result starts as the input, any failure returns the input unchanged, whether
        // from a null string or a parse error; for example "abc" comes back as "abc".
        String dateString = date;
        try {

            Calendar calendar = Calendar.getInstance();
            // The calendar is first set to now and then overwritten by the parsed time, so only
            // the parse result reaches toFormat.
            calendar.setTime(mDate);
            calendar.setTime(dateFormat.parse(date));
            dateString = toFormat.format(calendar.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static Date parse2Date(String formatTime, SimpleDateFormat format) {
        // Empty text or a missing pattern yields null without attempting a parse; parse failures
        // also yield null, so callers must null-check.
        if (TextUtils.isEmpty(formatTime) || format == null) {
            return null;
        }
        try {
            return format.parse(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取消息时间（今天/明天/后天 HH:mm，其余输出 MM月dd日 HH:mm ）
     */
    public static String getDayTips(String dateUsr) {

        // Input must be "yyyy-MM-dd HH:mm:ss". day is the difference in local calendar days.
        // Example: today is day 120 and the input falls on day 121, so day is 1 and the result is
        // "明天 14:30".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            //获取当前时间
            calendar.setTime(new Date());
            int todayDate = dayIndex(calendar);
            //获取服务器时间
            calendar.setTime(dateFormat.parse(dateUsr));
            int serverDate = dayIndex(calendar);
            int day = serverDate - todayDate;

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
            // The calendar was reassigned at the parse step, so this formats the input time, not
            // the current time.
            String time = dateFormat1.format(calendar.getTime());
            if (day == 0) {
                return "今天 " + time;
            } else if (day == 1) {
                return "明天 " + time;
            } else if (day == 2) {
                return "后天 " + time;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached for any other day difference, such as -1 for yesterday or 5. It is also reached
        // after a parse error, and then the calendar still holds the current time, so the current
        // moment is shown.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat1.format(calendar.getTime());

    }

    /**
     * Uses the same day-difference logic as getDayTips; only the fallback differs, adding the
     * year, so a time three days ahead prints as "yyyy年MM月dd日 HH:mm".
     */
    public static String getRouteTimes(String dateUsr) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        try {
            //获取当前时间
            calendar.setTime(new Date());
            int todayDate = dayIndex(calendar);
            //获取服务器时间
            calendar.setTime(dateFormat.parse(dateUsr));
            int serverDate = dayIndex(calendar);
            int day = serverDate - todayDate;

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
            String time = dateFormat1.format(calendar.getTime());
            if (day == 0) {
                return "今天 " + time;
            } else if (day == 1) {
                return "明天 " + time;
            } else if (day == 2) {
                return "后天 " + time;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return dateFormat1.format(calendar.getTime());
    }

    /** The local calendar day of the calendar's time, counted from 1970-01-01. */
    static int dayIndex(Calendar calendar) {
        // Adding the zone and DST offsets turns UTC millis into local wall-clock millis, so day
        // boundaries follow the device zone; with an offset of 28,800,000, UTC millis 61,200,000
        // become 90,000,000 and index 1.
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET);
        // Dividing by 86,400,000 ms per day with floor keeps times before the epoch on the right
        // day: -1 ms gives -1, where integer truncation would give 0.
        return (int) Math.floor(local / 86400000.0);
    }

    /**
     * 获取日期提示（今天/明天/后天，其余返回空字符串）
     */
    public static String getOnlyDayTips(String dateUsr) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            //获取当前时间
            calendar.setTime(new Date());
            int todayDate = dayIndex(calendar);
            //获取服务器时间
            calendar.setTime(dateFormat.parse(dateUsr));
            int serverDate = dayIndex(calendar);
            int day = serverDate - todayDate;
            if (day == 0) {
                return "今天";
            } else if (day == 1) {
                return "明天";
            } else if (day == 2) {
                return "后天";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The empty string covers both a parse error and any difference outside 0 to 2, so callers
        // cannot tell the two apart.
        return "";
    }
}
