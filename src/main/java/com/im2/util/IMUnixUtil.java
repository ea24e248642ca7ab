/*
 * Converts millisecond timestamps into short display strings relative to today, using the default
 * time zone and locale. convertTimeToFormat picks the form: a time on the same calendar day gives
 * "HH:mm", and yesterday or the day before get a prefix plus the time. Other dates in this year
 * give "MM-dd HH:mm", and older ones "yyyy-MM-dd HH:mm". The day checks use isYesterday and
 * isBeforeYesterday, which compare midnights.
 */
package com.im2.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IMUnixUtil {

    public static final String TAG = "IMUnixUtil";
    // 获取当前系统时间的 时间戳 (单位：秒)(从1970年开始)
    public static long getUnixStamp(){
      return System.currentTimeMillis()/1000;
    }
    // 获取当前系统时间的 时间戳 (单位 毫秒)
    public static long getUnix(){
        return System.currentTimeMillis( );
    }


    // 获取今天的日期
    public static String getTodayDate() {
         SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
        Date date = new Date();
        return  simpleDateFormat.format( date );
    }
    // 获取指定时间戳的日期
    public static String getTimeData(long unixStamp){
        SimpleDateFormat s = new SimpleDateFormat( "yyyy-MM-dd" );
        long times = unixStamp;
        Date date = new Date(times);
        String format = s.format( date );
        return  format;
    }

    // 精确到分钟
    private static String getTimeToSec(long unixStamp){
        SimpleDateFormat s = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
        long times = unixStamp  ;
        Date date = new Date(times);
        String format = s.format( date );
        return  format;
    }
    private static String getTime(long unixStamp,String format_str){
        SimpleDateFormat s = new SimpleDateFormat( format_str );
        long times = unixStamp  ;
        Date date = new Date(times);
        String format = s.format( date );
        return  format;
    }


    /**
     *
     * 界面进行时间戳 转时间的 转载方法。
     * */
    public static String convertTimeToFormat(long unix) {
        try {
            String todayDate = getTodayDate();
            String []todayD = todayDate.split( "-" );
            String getTimeData = getTimeData( unix );
            String []getTime = getTimeData.split( "-" );
            Log.i( TAG , "todayDate:" + todayDate + "gettime:" + getTimeData( unix ) );
            // 同一天
            if (todayD[0].equals(getTime[0]) && todayD[1].equals(getTime[1]) && todayD[2].equals(getTime[2])){
                //精确到分
                  return getTimeToSec(unix).split( " " )[1];
            } else if(isYesterday( unix )) {
                //昨天
                return "昨天" + "  " + getTimeToSec( unix ).split( " " )[1];
            }else if(isBeforeYesterday( unix )){
                //前天
                return "前天" + "  " + getTimeToSec( unix ).split( " " )[1];
            } else {
                // Reached only after the yesterday checks, so a time from the last day of the
                // previous year, seen on the first day of a new year, still reads as yesterday;
                // otherwise a matching year drops the year.
                if (todayD[0].equals(getTime[0])) {
                    //同一年
                    return getTime( unix,"MM-dd HH:mm" );
                }
                // 其他
                return getTimeToSec( unix );
            }


        }catch (Exception e){
            // Any exception during formatting yields an empty string instead of propagating.
            return "";
        }
    }


    /**
     * 是否是前天
     *
     * @param time 毫秒
     */
    public static boolean isBeforeYesterday( long time ) {
        // Takes today's midnight, steps back two days and compares that with the midnight of the
        // given time, so any hour on that day matches.
        Calendar calendar = Calendar.getInstance();
        clearCalendar( calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND );
        calendar.add( Calendar.DATE, -2 );
        long zeroTime = calendar.getTimeInMillis();//前天0点
    
        calendar.setTimeInMillis( time );
        clearCalendar( calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND );
    
        return zeroTime == calendar.getTimeInMillis();
    }
    /**
     * 是否昨天
     *
     * @param time 毫秒
     */
    public static boolean isYesterday( long time ) {
        Calendar calendar = Calendar.getInstance();
        clearCalendar( calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND );
        calendar.add( Calendar.DATE, -1 );
        long zeroTime = calendar.getTimeInMillis();
        
        calendar.setTimeInMillis(time);
        clearCalendar( calendar , Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND );
        return zeroTime == calendar.getTimeInMillis();
    }
   /**
    * Setting HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND to 0 moves the calendar to the start of
    * its day.
    */
   private static void clearCalendar( Calendar calendar, int... fields ) {
        for ( int field : fields ) {
            calendar.set( field, 0 );
        }
    }

  }
