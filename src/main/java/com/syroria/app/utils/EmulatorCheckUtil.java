package com.syroria.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * Tells whether the app runs on an emulator, from the build properties and the emulator's system
 * properties.
 */
public class EmulatorCheckUtil {

    /** Told what the check found when it finds an emulator. */
    public interface EmulatorCheckCallback {
        void findEmulator(String info);
    }

    private static volatile EmulatorCheckUtil instance;

    private EmulatorCheckUtil() {
    }

    public static EmulatorCheckUtil getSingleInstance() {
        if (instance == null) {
            synchronized (EmulatorCheckUtil.class) {
                if (instance == null) {
                    instance = new EmulatorCheckUtil();
                }
            }
        }
        return instance;
    }

    /**
     * "1" when this looks like an emulator, else "0"; the callback (may be null) hears why.
     */
    public String check(Context context, EmulatorCheckCallback callback) {
        String reason = findReason(context);
        if (reason == null) {
            return "0";
        }
        if (callback != null) {
            callback.findEmulator(reason);
        }
        return "1";
    }

    /**
     * Shows the properties the check reads in tv, and tells the callback (may be null) when they
     * point to an emulator.
     */
    public void readSysProperty(Context context, EmulatorCheckCallback callback, TextView tv) {
        StringBuilder builder = new StringBuilder();
        builder.append("FINGERPRINT: ").append(Build.FINGERPRINT).append('\n')
                .append("MODEL: ").append(Build.MODEL).append('\n')
                .append("MANUFACTURER: ").append(Build.MANUFACTURER).append('\n')
                .append("BRAND: ").append(Build.BRAND).append('\n')
                .append("HARDWARE: ").append(Build.HARDWARE).append('\n')
                .append("PRODUCT: ").append(Build.PRODUCT).append('\n')
                .append("ro.kernel.qemu: ").append(getProperty("ro.kernel.qemu")).append('\n')
                .append("light sensor: ").append(hasLightSensor(context)).append('\n');
        String reason = findReason(context);
        builder.append("emulator: ").append(reason == null ? "no" : reason);
        if (tv != null) {
            tv.setText(builder.toString());
        }
        if (reason != null && callback != null) {
            callback.findEmulator(reason);
        }
    }

    private String findReason(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox") || (fingerprint.contains("test-keys")
                && fingerprint.contains("sdk"))) {
            return "fingerprint " + fingerprint;
        }
        if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")) {
            return "model " + model;
        }
        if (hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox")) {
            return "hardware " + hardware;
        }
        if (product.contains("sdk") || product.contains("emulator") || product.contains("simulator")) {
            return "product " + product;
        }
        if ("1".equals(getProperty("ro.kernel.qemu"))) {
            return "ro.kernel.qemu=1";
        }
        return null;
    }

    private boolean hasLightSensor(Context context) {
        if (context == null) {
            return false;
        }
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm != null && sm.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
    }

    private static String getProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
