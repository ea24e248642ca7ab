package com.syroria.app.utils;

public class ClickUtil {

    private static final long FAST_INTERVAL = 500;
    private static final long FAST_TAKE_PIC_INTERVAL = 1000;
    private static long lastClickTime;
    private static long lastTakePicTime;

    /**
     * True when called again within 500 ms of the last call.
     */
    public static boolean isFast() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * True when a picture is asked for again within a second of the last one.
     */
    public static boolean isFastTakePic() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastTakePicTime < FAST_TAKE_PIC_INTERVAL;
        lastTakePicTime = now;
        return fast;
    }
}
