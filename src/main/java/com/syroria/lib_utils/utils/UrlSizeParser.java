/*
 * Finds runs of "<digits>x<digits>" in a string and returns the numbers of the last one, converted
 * by NumberUtils.toInt.
 */
package com.syroria.lib_utils.utils;

import android.graphics.Point;

import com.framework.utils.NumberUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlSizeParser {

    /**
     * get ratio from url string as follows: {width}x{height}
     *
     * @return Point(x=width,y=height)
     */
    public static Point getUrlRatio(String url) {
        // (-1, -1) is returned when nothing matches.
        Point size = new Point(-1, -1);
        String rgex = "[0-9]+x[0-9]+";
        Pattern pattern = Pattern.compile(rgex);
        Matcher m = pattern.matcher(url);
        // Each match overwrites the previous one, e.g. "a_100x50/b_640x480.jpg" gives (640, 480);
        // only a lowercase x matches.
        while (m.find()) {
            String group = m.group();
            String[] split = group.split("x");
            int width = NumberUtils.toInt(split[0]);
            int height = NumberUtils.toInt(split[1]);
            size.x = width;
            size.y = height;
        }
        return size;
    }
}
