/*
 * Returns the current time as epoch milliseconds or as a yyyy-MM-dd string, zero-pads the month
 * and day of a dash-separated date, and formats a count of seconds as mm:ss.
 */
package com.syroria.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统时间
 */

public class TimeUtil {
    //获得系统时间，Long 型
    public static long getLongTime() {
        return System.currentTimeMillis();
    }

    //获得系统时间字符串
    public static String getCurrentTime() {
        Date date = new Date();

        // A new formatter is created on each call and uses the default time zone and locale.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(date);
    }

    //日期补0（月、日）
    public static String addZeroDate(String date){
       // Exactly three numeric parts separated by dashes are expected; a year, 3 and 7 become
       // year-03-07. Too few parts throw ArrayIndexOutOfBoundsException, and non-numeric month or
       // day parts throw NumberFormatException.
       String[] strs =  date.split("[-]");
       String year = strs[0] + "-";
       String month = strs[1];
       String monthPart = Integer.valueOf(month) < 10 ? "0" + month + "-" : month + "-";
       String day = strs[2];
       return year + monthPart + (Integer.valueOf(day) < 10 ? "0" + day : day);
    }

    /**
     * 时间格式化
     *
     * @param total
     * @return 00:00类型
     */
    public static String getVideoTime(long total) {

        // total is in seconds: 125 gives 02:05. Minutes are not folded into hours, so 3725 gives
        // 62:05.
        int minute = (int) (total / 60);
        int second = (int) (total % 60);

        StringBuilder builder = new StringBuilder();
        if (minute < 10) {
            builder.append("0" + minute);
        } else {
            builder.append("" + minute);
        }

        builder.append(":");
        if (second < 10) {
            builder.append("0" + second);
        } else {
            builder.append(second);
        }


        return builder.toString();

    }

}
