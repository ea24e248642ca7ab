/*
 * Writes log lines under the tag "Analytics" through android.util.Log. Each line is gated by a
 * priority threshold that setDebug switches. Every public entry point goes through printLog or
 * printJson, which compare the line's priority with level. They then call formatMessage to add the
 * thread name and the first calling class and method outside this class.
 */
package cn.m4399.analy;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsLog2 {
    private static String TAG = "Analytics";
    /**
     * This is the lowest android.util.Log priority that gets written. The default 5 (WARN) lets
     * only error lines (6) through, while 2 (VERBOSE) from setDebug(true) also lets debug lines
     * (3) through.
     */
    private static int level = 5;

    public static void setDebug(boolean enable) {
        if (enable) {
            level = 2;
        } else {
            level = 5;
        }
    }

    @SuppressWarnings("unused")
   public static void logDebug(String tag, Object... formatValues) {
        printLog(3, tag, formatValues);
    }

    @SuppressWarnings("unused")
    public static void logError(String msg, Object... formatValues) {
        printLog(6, msg, formatValues);
    }

    public static void logError(Object msg) {
        if (msg == null) {
            return;
        }
        printLog(6, msg.toString());
    }

    public static void logDebug(Object msg) {
        if (msg == null) {
            return;
        }
        printLog(3, msg.toString());
    }

    /**
     * A String argument binds to this overload rather than logDebug(Object), so plain strings go
     * through the JSON pretty-printer.
     */
    public static void logDebug(String msg) {
        printJson(3, msg);
    }

    private static void printLog(int type, String msg, Object... formatValues) {
        if (type < level) {
            return;
        }
        Log.println(type, TAG, formatMessage(msg, formatValues));
    }

    private static void printJson(int type, String json) {
        if (type < level) {
            return;
        }
        try {
            String format_json = "";
            // A leading "[" selects array parsing and anything else is parsed as an object. Text
            // that is neither, or a null json whose startsWith throws, falls to the catch and is
            // logged raw.
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                format_json = jsonArray.toString(4);
            } else {
                JSONObject jsonObject = new JSONObject(json);
                format_json = jsonObject.toString(4);
            }
            Log.println(type, TAG, formatMessage(format_json, new Object[0]));
        } catch (Exception e) {
            printLog(type, "not JSON format : " + json, new Object[0]);
        }
    }

    private static String formatMessage(String msg, Object... formatValues) {
        if (formatValues != null) {
            msg = StringUtils2.format(msg, formatValues);
        }
        StackTraceElement[] stackTraceElements = (new Throwable()).fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Starting at index 3 skips formatMessage and the logging frames above it, and any further
        // frames of this class (such as printJson falling back to printLog) are passed over. For a
        // caller cn.m4399.analy.Foo$Bar.run the name becomes "Bar.run".
        for (int i = 3; i < stackTraceElements.length; ++i) {
            if (!stackTraceElements[i].getClassName().equals(AnalyticsLog2.class.getName())) {
                String callingClass = stackTraceElements[i].getClassName();
                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
                caller = callingClass + "." + stackTraceElements[i].getMethodName();
                break;
            }
        }
        return StringUtils2.format("[%s] %s: %s", Thread.currentThread().getName(), caller, msg);
    }
}
