// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class IMUtil {
    private IMUtil() {
    }

    /** Formats a message time relative to "now" (the server time): time of day today, else the date. */
    public static String getFormatTime(long time, long now) {
        if (time <= 0) return "";
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        Calendar n = Calendar.getInstance();
        n.setTimeInMillis(now);
        String pattern;
        if (t.get(Calendar.YEAR) != n.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (t.get(Calendar.DAY_OF_YEAR) != n.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
