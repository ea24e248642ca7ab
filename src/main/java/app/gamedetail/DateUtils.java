package app.gamedetail;

import android.content.Context;

import com.syroria.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of message and info lists: "刚刚", "5分钟前", "3小时前", "昨天", "4天前", then the date.
 */
public final class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final int DAYS_AS_TEXT = 7;

    private DateUtils() {
    }

    /**
     * @param time      the moment in milliseconds
     * @param withClock whether "昨天" and the plain dates also carry the hour and minute
     */
    public static String formatDate2StringByInfo(Context context, long time, boolean withClock) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff < MINUTE) {
            return context.getString(R.string.date_just_now);
        }
        if (diff < HOUR) {
            return context.getString(R.string.date_minutes_ago, (int) (diff / MINUTE));
        }
        int days = daysBetween(time, now);
        if (days == 0) {
            return context.getString(R.string.date_hours_ago, (int) (diff / HOUR));
        }
        if (days == 1) {
            String yesterday = context.getString(R.string.date_yesterday);
            return withClock ? yesterday + " " + format("HH:mm", time) : yesterday;
        }
        if (days < DAYS_AS_TEXT) {
            return context.getString(R.string.date_days_ago, days);
        }
        String pattern = sameYear(time, now) ? "MM-dd" : "yyyy-MM-dd";
        return format(withClock ? pattern + " HH:mm" : pattern, time);
    }

    /** Whole calendar days from the day of from to the day of to (local time). */
    private static int daysBetween(long from, long to) {
        Calendar a = startOfDay(from);
        Calendar b = startOfDay(to);
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (24.0 * HOUR));
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean sameYear(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
