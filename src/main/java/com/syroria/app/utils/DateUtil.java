package com.syroria.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today's date as "MM月dd日".
     */
    public static String getToday() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }
}
