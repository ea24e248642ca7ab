package app.gamedetail;

import android.util.Log;

/**
 * Log helper of the one-key login SDK. Messages are format strings with %s arguments; verbose,
 * debug, info, trace and detail lines are written only when the SDK was initialised as
 * debuggable (see {@link SdkUtils.Config}), warnings and errors always.
 */
public final class Logger2 {

    private Logger2() {
    }

    private static String tag() {
        SdkUtils.Config config = SdkUtils.getConfig();
        return config != null && config.tag() != null ? config.tag() : "Login";
    }

    private static boolean debuggable() {
        SdkUtils.Config config = SdkUtils.getConfig();
        return config != null && config.debuggable();
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static void verbose(String format, Object... args) {
        if (debuggable()) {
            Log.v(tag(), format(format, args));
        }
    }

    public static void trace(String format, Object... args) {
        if (debuggable()) {
            Log.v(tag(), format(format, args));
        }
    }

    public static void detail(String format, Object... args) {
        if (debuggable()) {
            Log.d(tag(), format(format, args));
        }
    }

    public static void debug(String format, Object... args) {
        if (debuggable()) {
            Log.d(tag(), format(format, args));
        }
    }

    public static void info(String format, Object... args) {
        if (debuggable()) {
            Log.i(tag(), format(format, args));
        }
    }

    public static void warn(String format, Object... args) {
        Log.w(tag(), format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(tag(), format(format, args));
    }

    public static void d(String format, Object... args) {
        debug(format, args);
    }

    public static void i(String format, Object... args) {
        info(format, args);
    }

    public static void e(String format, Object... args) {
        error(format, args);
    }
}
