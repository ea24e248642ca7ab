package com.syroria.app.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final Pattern INTEGER = Pattern.compile("^[0-9]+$");
    private static final Pattern INTEGER_OR_X = Pattern.compile("^[0-9]*[0-9xX]$");
    private static final Pattern LETTER = Pattern.compile("^[a-zA-Z]+$");
    private static final Pattern LETTER_OR_CHINESE = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+$");

    /** Only Chinese characters. */
    public static boolean isChinese(String s) {
        return s != null && CHINESE.matcher(s).matches();
    }

    /** Only digits. */
    public static boolean isInteger(String s) {
        return s != null && INTEGER.matcher(s).matches();
    }

    /** Digits, of which the last may be an X. */
    public static boolean isIntegerOrX(String s) {
        return s != null && INTEGER_OR_X.matcher(s).matches();
    }

    /**
     * Whether an X stands where it may not: an ID card's X is only allowed as its 18th character,
     * so any X in a text shorter than 18 is out of place.
     */
    public static boolean isX(String s) {
        return s != null && s.length() < 18 && (s.indexOf('X') >= 0 || s.indexOf('x') >= 0);
    }

    /** Removes the last X (or x). */
    public static String deleteX(String s) {
        int index = Math.max(s.lastIndexOf('X'), s.lastIndexOf('x'));
        if (index < 0) {
            return s;
        }
        return s.substring(0, index) + s.substring(index + 1);
    }

    /** Only letters a-z / A-Z. */
    public static boolean isLetter(String s) {
        return s != null && LETTER.matcher(s).matches();
    }

    /** Only letters and Chinese characters. */
    public static boolean isLetterOrChinese(String s) {
        return s != null && LETTER_OR_CHINESE.matcher(s).matches();
    }
}
