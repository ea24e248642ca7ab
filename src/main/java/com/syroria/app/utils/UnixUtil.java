/*
 * Reads the system clock as Unix time, in truncated whole seconds or in milliseconds.
 */
package com.syroria.app.utils;

public class UnixUtil {
    public static long getUnixStamp() {
        return System.currentTimeMillis()/1000L;
    }
    public static long getUnix() {
        return System.currentTimeMillis();
    }
}
