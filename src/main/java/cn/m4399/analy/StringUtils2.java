package cn.m4399.analy;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * String helpers. Values that end up inside the hand-built JSON of DeviceInfo2 pass through
 * encode/sanitize, so quotes, backslashes and control characters cannot break that JSON.
 */
public class StringUtils2 {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Locale-independent formatting. A pattern that does not fit its arguments is returned as is
     * instead of throwing, since this also serves the logger.
     */
    public static String format(String pattern, Object... args) {
        if (pattern == null) {
            return "";
        }
        try {
            return String.format(Locale.ENGLISH, pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    /**
     * Trims surrounding white space and line breaks; null gives "".
     */
    public static String trimText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * For values read from the system (ids): null gives "", the rest is trimmed and made JSON-safe.
     */
    public static String sanitize(String text) {
        return encode(trimText(text));
    }

    public static String normalizeBrand(String brand) {
        return sanitize(brand);
    }

    public static String normalizeModel(String model) {
        return sanitize(model);
    }

    /**
     * Escapes text for use inside a JSON string literal; null gives "".
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder buf = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    buf.append("\\\"");
                    break;
                case '\\':
                    buf.append("\\\\");
                    break;
                case '\n':
                    buf.append("\\n");
                    break;
                case '\r':
                    buf.append("\\r");
                    break;
                case '\t':
                    buf.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        buf.append(String.format(Locale.ENGLISH, "\\u%04x", (int) c));
                    } else {
                        buf.append(c);
                    }
            }
        }
        return buf.toString();
    }

    public static String randomString(int length) {
        return RandomUtils.randomString(length);
    }
}
