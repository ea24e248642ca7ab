/*
 * Renders a Throwable's printed stack trace, with the causes that printStackTrace emits, into a
 * String through a StringWriter. A null throwable, or an exception while printing, gives "". The
 * PrintWriter is closed in the finally block either way.
 */
package cn.m4399.analy;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        PrintWriter pw = null;
        try {
            String result;
            try {
                StringWriter sw = new StringWriter();
                pw = new PrintWriter(sw);
                throwable.printStackTrace(pw);
                result = sw.toString();
                return result;
            } catch (Exception e) {
                result = "";
                return result;
            }
        } finally {
            IoUtils.closeQuietly(pw);
        }
    }
}
