// Stand-in for the project's IM engine (com.im2, not in the build): the engine's time helper (unix seconds).
package com.im2.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IMUnixUtil {

    /** Now, in unix seconds. */
    public static long getUnix() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A message time for display: "刚刚" within a minute, minutes or hours ago today, "昨天 HH:mm"
     * yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd".
     */
    public static String convertTimeToFormat(long unix) {
        long now = getUnix();
        long diff = now - unix;
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(unix * 1000);
        Calendar n = Calendar.getInstance();
        n.setTimeInMillis(now * 1000);
        boolean sameYear = t.get(Calendar.YEAR) == n.get(Calendar.YEAR);
        boolean today = sameYear && t.get(Calendar.DAY_OF_YEAR) == n.get(Calendar.DAY_OF_YEAR);
        Date date = new Date(unix * 1000);
        if (today && diff < 60) {
            return "刚刚";
        }
        if (today && diff < 3600) {
            return diff / 60 + "分钟前";
        }
        if (today) {
            return diff / 3600 + "小时前";
        }
        Calendar y = (Calendar) n.clone();
        y.add(Calendar.DAY_OF_YEAR, -1);
        if (t.get(Calendar.YEAR) == y.get(Calendar.YEAR) && t.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (sameYear) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
