/*
 * Resolves the base URL for API requests and builds request signatures. getServerEnv reads the
 * host app's BuildConfig.FLAVOR by reflection, and for an empty or LocalTest flavor it prefers a
 * server address stored in default shared preferences. The host packages com.m4399.gamecenter and
 * com.m4399.youpai get the same preference override, and everything else gets host 1 from
 * ApiServerHostManager. buildSign concatenates its arguments and returns a lowercase hex digest of
 * their bytes. Every method reads the context from SdkUtils, so SdkUtils must be initialised
 * first.
 */
package cn.m4399.login.union.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.gamedetail.Logger2;
import app.gamedetail.SdkUtils;

public class AppUtils2 {
    static String getServerEnv() {
        final String packageName = getPackageName2();

        // For SDK
        try {
            // 动态创建反射类
            Class<?> clz = Class.forName(packageName + ".BuildConfig");

            // 遍历反射类的所有字段
            for (Field field : clz.getFields()) {
                // If BuildConfig has no FLAVOR field the loop just ends, and a missing class
                // throws and is logged below; either way the package-name check runs next.
                if ("FLAVOR".equals(field.getName())) {
                    // FLAVOR is static, so the object passed to get is ignored; a non-String value
                    // throws ClassCastException, which the catch below absorbs.
                    String field_value = (String) field.get(clz);
                    if ("".equals(field_value) || "LocalTest".equals(field_value)) {
                        String demoEnv = getDemoServerEnv();
                        if (!TextUtils.isEmpty(demoEnv)) {
                            return demoEnv;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.info("No BuildConfig or BuildConfig.FLAVOR");
        }

        // For APP demo
        Logger2.verbose("Try get api: %s", packageName);
        if (("com.m4399.gamecenter".equals(packageName)) || ("com.m4399.youpai".equals(packageName))) {
            String demoEnv = getDemoServerEnv();
            if (!TextUtils.isEmpty(demoEnv)) {
                return demoEnv;
            }
        }

        // Online: the app's API host
        return com.syroria.lib_network.ApiServerHostManager.getInstance().getApiServerHost(1);
    }

    // For demo developer
    private static String getDemoServerEnv() {
        Context c = SdkUtils.getContext();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // Returns an empty string when the key was never written, which both callers treat as no
        // override.
        String env = sp.getString("demo_key_server_env", "");
        return env;
    }

    public static String getPackageName2() {
        return SdkUtils.getContext().getPackageName();
    }

    public static String buildSign(String... strs) {
        StringBuilder builder = new StringBuilder();
        for (String str : strs) {
            builder.append(str);
        }
        builder.append("");
        return digestHex(builder.toString().getBytes());
    }

    private static String digestHex(byte[] data) {
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] bytes = md.digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps the signed byte into 0..255, e.g. byte -1 becomes 255 and
                // prints as ff.
                int i = b & 0xff;
                // Values below 16 get a leading zero so every byte takes exactly two hex digits,
                // e.g. 10 becomes 0a rather than a.
                if (i < 0x10) {
                    sb.append(0);
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
