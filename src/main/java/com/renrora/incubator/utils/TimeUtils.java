/*
 * Converts between Date objects, millisecond timestamps and "yyyy-MM-dd HH:mm:ss" strings, and
 * derives calendar fields and labels from them: weekday and month names, relative-day words, ages,
 * durations and hour-based comparisons. Fields are read through Calendar, and methods without a
 * date argument work from the current time. String inputs are parsed, and outputs formatted, with
 * the static SimpleDateFormat fields, so every caller shares the same formatter instances.
 * Relative-day labels depend on daysBetween and DateFormatManager.dayIndex, and ages depend on
 * UserBirthday4Date. Many methods catch exceptions and fall back to the input, false, 0 or an
 * empty string.
 */
package com.renrora.incubator.utils;

import android.text.TextUtils;

import com.litesuits.android.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {

    /**
     * Parses the string inputs of beforeDay, getTimestampString(String) and the isAfter(String...)
     * methods, and is the default output pattern.
     */
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Created once when the class is initialised, so it holds that moment rather than the current
     * time.
     */
    public static Date mDate = new Date();


    /**
     * Selected by format code 2 in getStringTimestamp(long, int); the next field is selected by
     * code 3.
     */
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT2 =
            new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final static SimpleDateFormat DEFAULT_DATE_FORMAT3 =
            new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 截取时间字符串中的日期部分（空格之前），失败时原样返回
     * @param time
     * @return
     */
    public static String getDay(String time){
        try {
            // A string without a space comes back whole, and a null input throws inside the try
            // and is returned as null.
            time = time.split(" ")[0];
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 判断 time 是否晚于当前时间超过 day 天
     * @param time yyyy-MM-dd HH:mm:ss
     * @param day
     * @return
     */
    public static boolean beforeDay(String time, int day){
        boolean result = false;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DEFAULT_DATE_FORMAT.parse(time));
            // True only when the parsed time lies more than day days after now. The 24L makes the
            // product long, so a large day does not overflow int; day 1 needs a gap above
            // 86,400,000 ms. A parse failure leaves false.
            if (calendar.getTime().getTime() - new Date().getTime() > day * 24L * 60 * 60 * 1000) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 今天/昨天/前天/明天，其余返回日期部分
     * @param time yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getTimestampString(String time){
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int today = calendar.get(Calendar.DAY_OF_YEAR);
            // today - dToday equals daysBetween(now, parsed), so today cancels out and the
            // branches test a day distance of 0, 1, 2 or -1. For example, a time on the previous
            // day gives distance 1 and "昨天". If parsing fails, the input is returned unchanged.
            int dToday = today - daysBetween(calendar.getTime(), DEFAULT_DATE_FORMAT.parse(time));
            if (today - dToday == 0) {
                time = "今天";
            } else if (today - dToday == 1) {
                time = "昨天";
            } else if (today - dToday == 2) {
                time = "前天";
            } else if (today - dToday == -1) {
                time = "明天";
            } else {
                // Any other distance keeps only the date part before the first space.
                time = time.split(" ")[0];
            }
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 今天/昨天/前天/明天，其余返回 yyyy-MM-dd HH:mm:ss
     * @param date
     * @return
     */
    public static String getTimestampString(Date date){
        // Starts as the full formatted string, which is what is returned for any distance outside
        // -1 to 2.
        String time = DEFAULT_DATE_FORMAT.format(date);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int today = calendar.get(Calendar.DAY_OF_YEAR);
            int dToday = today - daysBetween(calendar.getTime(), date);
            if (today - dToday == 0) {
                time = "今天";
            } else if (today - dToday == 1) {
                time = "昨天";
            } else if (today - dToday == 2) {
                time = "前天";
            } else if (today - dToday == -1) {
                time = "明天";
            }
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Returns dayIndex(later) minus dayIndex(earlier); both callers pass the current time as later
     * and map 1 and 2 to past-day words and -1 to 明天.
     */
    private static int daysBetween(Date later, Date earlier) {
        Calendar a = Calendar.getInstance();
        a.setTime(later);
        Calendar b = Calendar.getInstance();
        b.setTime(earlier);
        return DateFormatManager.dayIndex(a) - DateFormatManager.dayIndex(b);
    }

    /**
     * 获取今天是周几，返回1-7
     */
    public static int getDay()
    {
        return getDay(new Date());
    }

    /**
     * 返回 1-7
     * 当前时间
     *
     * @return 返回周几
     */
    public static String getDayString(){
        int day = getDay();
        // getDay only yields 1 to 7, so the empty-string fallback is not reached.
        return day == 1 ? "Mon" : day == 2 ? "Tues" : day == 3 ? "Wed" : day == 4 ? "Thur": day ==5 ?
                "Fri" : day == 6 ? "Sat" : day ==7 ? "Sun" : "";
    }

    /**
     *
     * @param mDate
     * @return
     */
    public static String getDayString(Date mDate){

        // Each comparison calls getDay(mDate) again, and every call gives the same value for the
        // same date.
        return getDay(mDate) == 1 ? "Mon" : getDay(mDate) == 2 ? "Tues" : getDay(mDate) == 3 ? "Wed" : getDay(mDate) == 4 ? "Thur": getDay(mDate) ==5 ?
                "Fri" : getDay(mDate) == 6 ? "Sat" :getDay(mDate) ==7 ? "Sun" : "";
    }


    /**
     *
     * 中文显示
     * @param offset
     * @return
     */
    public static String getDayString(int offset){
        // Modulo 7 turns Sunday's 7 into 0, which is why 0 maps to 星期日. For example, Friday (5)
        // with offset 3 gives 8 % 7 = 1, 星期一. A negative sum keeps its sign under %, so Monday
        // with offset -3 gives -2 and an empty string.
        int day = (getDay() + offset)%7;
        return day == 1 ? "星期一" : day == 2 ? "星期二" : day == 3 ? "星期三" : day == 4 ? "星期四" : day ==5 ?
                "星期五" : day == 6 ? "星期六" :day ==0 ? "星期日" : "";
    }

    /**
     * 返回 1-31
     * @return
     */
    public static int getDayOfMonth(){
        return getDayOfMonth(new Date());
    }

    /**
     * 返回 1-31
     */
    public static int getDayOfMonth(Date mDate){
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取具体天
     * 返回1-7
     * @param mDate
     * @return
     */
    public static int getDay(Date mDate)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 through Saturday as 7; this shifts the days to Monday 1
        // through Sunday 7, so Wednesday (4 in Calendar) becomes 3.
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek-1;
    }

    /**
     * 获取年份 2013  2014  y
     */
    public static int getYear()
    {
        return getYear(new Date());
    }

    /**
     * 当前日期偏移 offset 天后的年份
     * @return
     */
    public static int getYear(int offset){

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // A day-of-year past either end makes the lenient Calendar roll into the neighbouring
        // year, so the last day of the year plus 1 reports the following year.
        cal.set(Calendar.DAY_OF_YEAR,cal.get(Calendar.DAY_OF_YEAR)+offset);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 根据时间获取年份
     * @param mDate
     * @return
     */
    public static int getYear(Date mDate){
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        return cal.get(Calendar.YEAR);
    }
    /**
     * 获取年份 2013 2014
     */
    public static String getStringYear()
    {
        return getYear() + "年";
    }

    public static int getMonth()
    {
        return getMonth(new Date());
    }



    /**
     *
     * @param mDate
     *
     * @return
     */
    public static int getMonth(Date mDate)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        // Calendar.MONTH counts from 0, hence the +1 to give 1 to 12.
        return cal.get(Calendar.MONTH)+1;
    }

    /**
     * 当前日期偏移 offset 天后的月份
     * @param offset
     * @return
     */
    public static int getMonth(int offset){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date() );
        // An out-of-range day rolls into the neighbouring month: the 31st of January plus 1 lands
        // on 1 February and returns 2.
        cal.set(Calendar.DAY_OF_MONTH,cal.get(Calendar.DAY_OF_MONTH)+offset);
        return cal.get(Calendar.MONTH)+1;
    }

    public static String getMonthString()
    {

        // Each comparison calls getMonth() again, and each call reads the current time.
        return getMonth()==1 ? "一月" : getMonth()==2 ? "二月" : getMonth()==3 ? "三月" : getMonth()==4 ? "四月": getMonth() ==5 ?
                "五月" : getMonth() == 6 ? "六月" :getMonth() ==7 ? "七月" : getMonth() == 8 ? "八月" : getMonth() == 9 ? "九月" : getMonth() == 10 ? "十月" :getMonth() ==11 ?
                "十一月" : getMonth() == 12 ? "十二月" : "";

    }



    /**
     * 当前日期偏移 offset 天后是当月第几天
     * @return
     */
    public static int getDayOfMonth(int offset){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date() );
        // Rolls over the same way as getMonth(int): the 30th of a 31-day month plus 5 lands on the
        // 4th of the next month and returns 4.
        cal.set(Calendar.DAY_OF_MONTH,cal.get(Calendar.DAY_OF_MONTH)+offset);
        return cal.get(Calendar.DAY_OF_MONTH);
    }



    /**
     * 当前月份与 date 所在月份相差的月数
     * @return
     */
    public static int getOffsetMonth(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        cal.setTime(date);
        int dmonth = cal.get(Calendar.MONTH);
        int dyear = cal.get(Calendar.YEAR);

        // Positive when date lies in an earlier month. For example, now in March and date in
        // November of the previous year give (2 - 10) + 12 = 4.
        return (month-dmonth)+(year-dyear)*12;
    }

    /**
     * 获取本星期第一天为周一的日期
     * @return Date
     */
    public static Date getNowWeekBegin(){
        Calendar cd = Calendar.getInstance();
        // getDay is Monday-based, so 1 - dayOfWeek steps back to Monday (Sunday's 7 gives -6, and
        // Monday gives 0 on either branch). The returned Date keeps the current time of day.
        int dayOfWeek = getDay(cd.getTime());
        int offDay = 0;
        if(dayOfWeek ==1){
            offDay = 0;
        }else{
            offDay = 1 - dayOfWeek;
        }
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(GregorianCalendar.DATE, offDay);
        return currentDate.getTime();

    }

    /**
     * 计算 sec与one的日期差值
     * @param one
     * @param sec
     * @return sec与one相差的天数（绝对值）
     */
    public static int subDay(Date one,Date sec){
        // Integer division drops partial days, so two times 47 hours apart give 1; Math.abs makes
        // the argument order irrelevant.
        Long day =(Math.abs(sec.getTime()-one.getTime())/1000/60/60/24);
        return Math.round(day);
    }




    /**
     * 将 yyyy-MM-dd 转年龄
     * @param time 输入时间为 yyyy-MM-dd HH:mm:ss 或者 yyyy-MM-dd
     * @return
     */
    public static int getAge(String time){
        UserBirthday4Date at = new UserBirthday4Date();

        int age=0;
        try {
            // Keeps the first 10 characters, the yyyy-MM-dd part; a null or unparseable input is
            // caught and yields 0.
            age = at.userBirthdayGetAge(time.length()>=10?time.substring(0,10):time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * 将秒转化成时间
     * @param time
     * @return
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero and negative seconds both give "00:00:00".
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // For example, 3725 s is 62 minutes, giving hour 1, minute 2 and second 5, or
                // "01:02:05"; under an hour, 125 s gives "00:02:05". Hours above 99 print with
                // more than two digits.
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; negative and larger values print as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /***
     * 通过时间戳获取日期格式为yy-MM-dd HH:mm:ss类型如 2014-03-21 14:00:00
     *
     * @param timestamp
     * @return
     */
    public static String getStringTimestamp(long timestamp) {
        return DEFAULT_DATE_FORMAT.format(new Date(timestamp));
    }

    /***
     * 通过时间戳获取格式化日期
     *
     * @param timestamp
     * @param format 1: yyyy-MM-dd HH:mm:ss  2: yyyy-MM-dd HH:mm  3: yyyy-MM-dd  其他同1
     * @return
     */
    public static String getStringTimestamp(long timestamp,int format) {
        // Any code other than 2 or 3 falls back to the full pattern.
        if(format ==1){
            return DEFAULT_DATE_FORMAT.format(new Date(timestamp));
        }else if(format ==2){
            return DEFAULT_DATE_FORMAT2.format(new Date(timestamp));
        }else if(format ==3){
            return DEFAULT_DATE_FORMAT3.format(new Date(timestamp));
        }else{
            return DEFAULT_DATE_FORMAT.format(new Date(timestamp));
        }
    }

    /**
     * 返回格式化后的字符串data
     * @param timestamp
     * @param format 格式类型，见 getStringTimestamp(long, int)
     * @return
     */
    public static String getStringTimestamp(String timestamp,int format) {
        String str = "";
        // A null or empty input gives "", while a non-numeric string makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(timestamp)) {
            Long mlong = Long.parseLong(timestamp);
            str = getStringTimestamp(mlong,format);
        }
        return str;
    }

    /**
     * 返回格式化后的字符串data
     * @param timestamp
     * @return
     */
    public static String getStringTimestamp(String timestamp) {
        return getStringTimestamp(timestamp,1);
    }

    /**
     * 通过时间戳获取 Date
     *
     * @param timestamp
     * @return
     */
    public static Date getDateTimestamp(long timestamp) {
        return new Date(timestamp);
    }


    /***
     *获取当前日期格式为yyyy-MM-dd HH:mm:ss类型如 2014-03-21 14:00:00
     * @return
     */
    public static String getStringTimestamp() {
        return DEFAULT_DATE_FORMAT.format(new Date());
    }


    /**
     * The result is date1 minus date0 in milliseconds, positive when date1 is later.
     */
    public static long getTimeInterval(Date date0,Date date1){
        Calendar cal0 = Calendar.getInstance();
        cal0.setTime(date0);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        long time0 =cal0.getTimeInMillis();
        long time1 = cal1.getTimeInMillis();
        Log.i("TimeUtils:",time0);
        Log.i("TimeUtils:", time1);
        Log.i("TimeUtils:", time1-time0);
        return  (time1-time0);

    }
    public static long getTimeInterval(Date date){

        // Passes now as date0, so a future date gives a positive interval.
        return  getTimeInterval(new Date(),date);

    }

    /**
     *
     * @param date
     * @param hour 单位小时
     * @return true
     * false
     */
    public static boolean isAfter(Date date,int hour){
        long hourMillis = 1000*60*60;
        Log.i("TimeUtils:",(getTimeInterval(new Date(),date)>hour*hourMillis));
        // True when date lies more than hour hours after now. hourMillis is long, so
        // hour*hourMillis is computed as long.
        return  (getTimeInterval(new Date(),date)>hour*hourMillis);
    }

    /**
     *
     * @param sdate
     * @return  true 需要延时一段时间
     *          false 不需要延时
     */
    public static boolean isAfter(String sdate){

        // If parsing fails, date keeps the time taken here, and the comparison below uses a Date
        // created later. The method returns true once sdate is in the past.
        Date date = new Date();
        Log.i("TimeUtils:", new Date().getTime());
        try {
            date = DEFAULT_DATE_FORMAT.parse(sdate);
            Log.i("TimeUtils:", date.getTime());
        }catch (ParseException e){
            e.printStackTrace();
        }
        Log.i("TimeUtils:", new Date().after(date));


        return new Date().after(date);
    }

    /**
     *
     * @param sdate
     * @param hour  时间单位
     * @return  true 需要延时一段时间
     *          false 不需要延时
     */
    public static boolean isAfter(String sdate,int hour){

        Date date = new Date();

        long hourMillis = 1000*60*60;
        // time0 is taken before parsing, so if parsing fails time1 equals time0 and the result is
        // false for any hour of 0 or more. For example, hour 2 with sdate 3 hours ahead compares
        // 10,800,000 > 7,200,000, which is true.
        long time0 = date.getTime();
        Log.i("TimeUtils:", date.getTime());
        try {
            date = DEFAULT_DATE_FORMAT.parse(sdate);
            Log.i("TimeUtils:", date.getTime());
        }catch (ParseException e){
            e.printStackTrace();
        }
        long time1 = date.getTime();
        Log.i("TimeUtils:", (time1-time0)>hour*hourMillis);


        return (time1-time0)>hour*hourMillis;
    }

    public static String getDateString(int i){
        // Each part comes from its own read of the current time, and none is zero-padded, so
        // single-digit months and days print as one digit.
        return getYear(i)+"-"+getMonth(i)+"-"+getDayOfMonth(i);
    }



}
