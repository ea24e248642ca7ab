/*
 * Formats and compares millisecond timestamps and builds Chinese relative-time labels. Each format
 * call creates a new SimpleDateFormat in the default locale and time zone. Day boundaries come
 * from Calendar in the default zone, and several methods find calendar-day differences by shifting
 * epoch seconds by the zone offset and dividing by SCEOUND_PER_DAY.
 */
package com.framework.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /* 日期格式 */
    public static final String SDF_YYYYMMDD = "yyyy-MM-dd";
    public static final String SDF_MMDD = "MM-dd";
    public static final String SDF_HHMM = "HH:mm";
    public static final String SDF_MDHHMM = "MM-dd HH:mm";
    public static final String SDF_YYYY = "yyyy";
    public static final String SDF_YMDHHMM = "yyyy-MM-dd HH:mm";
    public static final String SDF_YMDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String SDF_YMDHHMMSSSSS = "yyyy-MM-dd HH:mm:ss.SSS";

    /* 秒数一天 */
    public static final long SCEOUND_PER_DAY = 86400L;
    /**
     * 当前时区与 UTC 的偏移（毫秒）
     */
    private final static int rawTimeZoneOffset = TimeZone.getDefault().getRawOffset();

    /**
     * 获取与当前时间的时间差描述
     * 
     * @param time
     *            前时间
     * @return 时间差字符串
     */
    public static String getTimeDifferenceToNow(long time) {
        // A timestamp of 0 is treated as unknown and returns "未知" instead of a label for the
        // epoch.
        if (time == 0) {
            return "未知";
        }

        return describeTimeDifference(time, System.currentTimeMillis(), false);
    }

    /**
     * 获取与当前时间的时间差描述，较早日期显示到分钟
     * 
     * @param time
     *            前时间
     * @return 时间差字符串
     */
    public static String getTimeDifferenceToNowMinute(long time) {
        if (time == 0) {
            return "未知";
        }

        return describeTimeDifference(time, System.currentTimeMillis(), true);
    }

    /**
     * 获取时间差，形式为（？天？小时？分）
     * 
     * @param time1
     *            前时间
     * @param time2
     *            后时间
     * @return 时间差字符串
     */
    public static String getTimeDifference(Date time1, Date time2) {
        String timeDifferenceStr;
        Date currentTime = time2;

        // The difference is time2 minus time1. If time1 is later, every part comes out negative.
        long theTime = currentTime.getTime() - time1.getTime();

        // Example: 90,061,000 ms is 1 day, 3,600,000 ms leaves 1 hour, and 61,000 ms leaves 1
        // minute, giving "1天1小时1分". Leftover seconds are dropped.
        long theDay = theTime / (1000 * 60 * 60 * 24);
        long leaveDayTime = theTime % (1000 * 60 * 60 * 24);
        long theHour = leaveDayTime / (1000 * 60 * 60);
        leaveDayTime = leaveDayTime % (1000 * 60 * 60);
        long theMinute = leaveDayTime / (1000 * 60);

        timeDifferenceStr = theDay + "天" + theHour + "小时" + theMinute + "分";

        return timeDifferenceStr;
    }

    /**
     * 两个日期间隔的整天数
     */
    public static long getDayDifference(Date time1, Date time2) {
        Date currentTime = time2;
        long theTime = currentTime.getTime() - time1.getTime();
        // Integer division truncates toward zero, so 47 hours gives 1.
        return theTime / (1000 * 60 * 60 * 24);
    }

    /**
     * 是否显示具体时间和分钟
     * 
     * @param time
     *            前时间
     * @param now
     *            当前时间
     * @param show
     *            较早日期是否显示时分
     * @return String 如：刚刚，5分钟前，1小时前，昨天，09-13
     */
    private static String describeTimeDifference(long time, long now, boolean show) {
        Date tempTime = new Date(time);
        Date present = new Date(now);

        // Elapsed time is measured against the current clock. The now argument is used only for
        // the year comparison through present.
        long nowMillis = System.currentTimeMillis();
        // Adding each instant's zone offset turns epoch seconds into local seconds, so dividing by
        // 86400 gives a local calendar day number. For example, 57,600,000 ms in UTC+8 is 57,600 +
        // 28,800 = 86,400 s, which is day 1.
        int theme_utcDiff = TimeZone.getDefault().getOffset(time) / 1000;
        long theme = time / 1000 + theme_utcDiff;
        long the_utcDiff = nowMillis / 1000 + TimeZone.getDefault().getOffset(nowMillis) / 1000;
        long theDifferenceValue = nowMillis / 1000 - time / 1000;

        // Anything under an hour, including a future time with a negative difference, takes the
        // minutes branch. For example, 150 s gives "2分钟前", and under 60 s gives "刚刚".
        if (theDifferenceValue / 3600 <= 0) {
            int min = (int) (theDifferenceValue / 60);

            if (min <= 0) {
                return "刚刚";
            } else {
                return min + "分钟前";
            }
        } else {
            long themeday = theme / SCEOUND_PER_DAY;
            long thetheday = the_utcDiff / SCEOUND_PER_DAY;
            long daydiff = thetheday - themeday;

            String returnTime = null;

            // For the same local day, whole hours are shown, e.g. 5,400 s gives "1小时前". The labels
            // for one and two calendar days back ignore the hour.
            if (daydiff == 0) {
                int hour = (int) (theDifferenceValue / 3600);
                returnTime = hour + "小时前";
            } else if (daydiff == 1) {
                returnTime = "昨天";
            } else if (daydiff == 2) {
                returnTime = "前天";
            } else {
                String tmpYear = format(SDF_YYYY, tempTime);
                String nowYear = format(SDF_YYYY, present);

                // Older dates in the current year omit the year, and show selects whether hours
                // and minutes are added. Dates from other years are always shown as yyyy-MM-dd.
                if (nowYear.equals(tmpYear)) {
                    if (!show) {
                        returnTime = format(SDF_MMDD, tempTime);
                    } else {
                        returnTime = format(SDF_MDHHMM, tempTime);
                    }
                } else {
                    returnTime = format(SDF_YYYYMMDD, tempTime);
                }
            }

            return returnTime;
        }

    }

    /**
     * 获取距今的时间描述
     */
    public static String getLastTime(long time1) {
        String returntime = "";
        Date tempTime = new Date(time1);
        Date present = new Date(System.currentTimeMillis());
        long theDifferenceValue = (present.getTime() - tempTime.getTime()) / 1000;
        // The integer division happens before Math.ceil, so the values are truncated. For example,
        // 119 s is 1 minute and falls under "刚刚".
        int theMinute = (int) Math.ceil(theDifferenceValue / 60);

        if (theMinute <= 1) {
            returntime = "刚刚";
        } else {
            // From 3,600 s, whole hours are shown. From 86,400 s, whole days are shown, e.g.
            // 172,800 s gives "2天前".
            int theHour = (int) Math.ceil(theDifferenceValue / (60 * 60));
            if (theHour >= 1) {
                if (theHour >= 24) {
                    int theSomeday = (int) Math.ceil(theDifferenceValue / (60 * 60 * 24));
                    returntime = theSomeday + "天前";
                } else {
                    returntime = theHour + "小时前";
                }
            } else {
                returntime = theMinute + "分钟前";
            }
        }
        return returntime;
    }

    /**
     * 将毫秒时间戳格式化为 yyyy-MM-dd
     */
    public static String getFormateDateString(long time) {
        // Uses the default time zone, so the same instant can produce a different date on another
        // device.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getFormateDateString(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getFormateDateString(long time, SimpleDateFormat sdf) {
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * Treats the string as epoch seconds and returns milliseconds. A non-numeric string prints a
     * stack trace and yields 0.
     */
    public static long converDatetime(String time) {
        try {
            long result = Long.parseLong(time);
            result *= 1000;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getBetweenTime(long time1, long time2) {
        // Whole seconds, truncated. The int cast wraps for gaps of more than about 68 years.
        return (int) ((time2 - time1) / 1000);
    }

    public static int getYear(String time, boolean isConvert) {
        if (isConvert) {
            // With isConvert, the string is read as seconds and converted to milliseconds.
            // Otherwise it is read as milliseconds. A non-numeric string throws
            // NumberFormatException.
            return Integer.parseInt(format(SDF_YYYY, new Date(converDatetime(Long.parseLong(time)))));
        } else {
            return Integer.parseInt(format(SDF_YYYY, new Date(Long.parseLong(time))));
        }
    }

    public static boolean compareDate(long time1, long time2) {
        boolean state = false;
        if (time1 > 0) {
            // Both times are reformatted as MM-dd HH:mm and parsed back, which drops the year and
            // seconds. The result is true only when time1's month, day and minute fall strictly
            // after time2's. Equal minutes or time1 <= 0 give false.
            String date = getFormateDateString(time1, SDF_MDHHMM);
            String toDay = getFormateDateString(time2, SDF_MDHHMM);

            Calendar date_calendar = Calendar.getInstance();
            Calendar today_calendar = Calendar.getInstance();
            try {
                date_calendar.setTime(new SimpleDateFormat(SDF_MDHHMM).parse(date));
                today_calendar.setTime(new SimpleDateFormat(SDF_MDHHMM).parse(toDay));
                if (date_calendar.compareTo(today_calendar) > 0) {
                    // date > today
                    state = true;
                } else {
                    // date <= today
                    state = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    public static int getBetweenDay(long time1, long time2) {
        // Counts elapsed 24-hour periods, not calendar days, truncated toward zero.
        return (int) ((time2 - time1) / 1000 / 60 / 60 / 24);
    }

    /**
     * 获取当前时间n天前的0时0分0秒0毫秒对应的时间戳
     * 
     * @param day 天数
     */
    public static long getDayBeforeOfTime(int day) {
        Calendar calendar2 = Calendar.getInstance();
        // Calendar is lenient by default, so hour -24 × day rolls back that many days to 00:00.
        // For example, day 1 gives yesterday's midnight and day 0 gives today's.
        calendar2.set(Calendar.HOUR_OF_DAY, day * -24);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return calendar2.getTimeInMillis();
    }

    /**
     * 
     * 获取明天0时0分0秒0毫秒对应的时间戳
     */
    public static long getTimesTodayNight() {
        Calendar calendar2 = Calendar.getInstance();
        // Hour 24 rolls over to 00:00 of the next day.
        calendar2.set(Calendar.HOUR_OF_DAY, 24);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return calendar2.getTimeInMillis();

    }

    /**
     * 获取当前时间与明天 0点0分时候的时间间隔
     */
    public static long getBetweenCurrentTimeAndTomorrow() {
        long currentTime = System.currentTimeMillis();
        long tempDate = DateUtils.getTimesTodayNight();

        Date tdate = new Date(tempDate);
        Date present = new Date(currentTime);
        // Milliseconds left until the next local midnight. The clock is read before
        // getTimesTodayNight.
        return tdate.getTime() - present.getTime();
    }

    /**
     * 获取当前时间0点0分0秒0毫秒
     */
    public static long getTimesTodayMorning() {

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return calendar2.getTimeInMillis();
    }

    public static boolean isWithinToday(long time) {
        // Half-open range: today's midnight is included and tomorrow's midnight is excluded.
        return time >= DateUtils.getTimesTodayMorning() && time < DateUtils.getTimesTodayNight();
    }

    public static int generateIdByTime() {
        // The remainder fits in an int and is non-negative for a positive clock. Calls within the
        // same millisecond return the same id.
        int now = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        return now;
    }

    /**
     * @param time 秒级时间戳
     * @return yyyy-MM-dd 格式的日期
     */
    public static String getRankFormaterDateString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(SDF_YYYYMMDD);
        // time is in seconds, and converDatetime(long) multiplies it by 1000 before formatting.
        Date date = new Date(DateUtils.converDatetime(time));
        return sdf.format(date);
    }

    /**
     * A new formatter per call means no SimpleDateFormat instance is shared between threads.
     */
    public static String format(String format, Date data) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(data);
    }

    public static String getDateMonthDay(long time) {
        Date date = new Date(time);
        return format(SDF_MMDD, date);
    }

    /**
     * @param format 日期格式
     * @param time 日期字符串
     * @return 秒级时间戳，解析失败返回空字符串
     */
    public static String getTimestampByDate(String format, String time) {
        try {
            // Returns epoch seconds as a string. A parse failure returns "" rather than throwing.
            return new SimpleDateFormat(format).parse(time).getTime() / 1000 + "";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取流行标准时间
     * 
     * @param time
     * @return
     */
    public static String getDatePopularDescription(long time) {
        String returntime = "";
        Date tempTime = new Date(time);
        Date present = new Date(System.currentTimeMillis());

        long nowMillis = System.currentTimeMillis();
        int theme_utcDiff = TimeZone.getDefault().getOffset(time) / 1000;
        long theme = time / 1000 + theme_utcDiff;
        long the_utcDiff = nowMillis / 1000 + TimeZone.getDefault().getOffset(nowMillis) / 1000;

        long themeday = theme / SCEOUND_PER_DAY;
        long thetheday = the_utcDiff / SCEOUND_PER_DAY;
        // Same local-day arithmetic as describeTimeDifference. A future day gives a negative
        // daydiff and falls through to the date branches.
        long daydiff = thetheday - themeday;

        if (daydiff == 0) {
            //返回当天数据时，只显示时分
            returntime = DateUtils.format(SDF_HHMM, tempTime);
        } else if (daydiff == 1) {
            // "昨天" is followed by a space before the time, while "前天" below is joined directly to
            // it.
            returntime = "昨天 " + DateUtils.format(SDF_HHMM, tempTime);
        } else if (daydiff == 2) {
            returntime = "前天" + DateUtils.format(SDF_HHMM, tempTime);
        } else {
            String tmpYear = DateUtils.format(SDF_YYYY, tempTime);
            String nowYear = DateUtils.format(SDF_YYYY, present);
            if (nowYear.equals(tmpYear)) {
                returntime = DateUtils.format(SDF_MDHHMM, tempTime);
            } else {
                returntime = DateUtils.format("yyyy-MM-dd HH:mm:ss", tempTime);
            }
        }
        return returntime;
    }

    public static String getDateFormatMMDD(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The year is compared in the default time zone. The current year shows MM-dd, other years
        // yyyy-MM-dd.
        return Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                ? format(SDF_MMDD, calendar.getTime()) : format(SDF_YYYYMMDD, calendar.getTime());
    }

    public static String getDateFormatYMDHM(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                ? format(SDF_MDHHMM, calendar.getTime()) : format(SDF_YMDHHMM, calendar.getTime());
    }


    public static long converDatetime(long time) {
        // Converts seconds to milliseconds without any range check.
        return time * 1000;
    }

}
