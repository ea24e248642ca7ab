/*
 * Typed wrapper over the SDK's main SharedPreferences file, whose key names are stored
 * DES-encrypted as hex. Each put encrypts the key and applies the edit asynchronously. Each getter
 * encrypts the key the same way, checks that it is present and returns the default when it is not.
 * Because the encryption is deterministic, a logical key always maps to the same stored key.
 */
package cn.m4399.analy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class Prefs {
    public static SharedPreferences getPrefs() {
        // The dot is escaped because replaceAll takes a regex, where "." matches any character.
        // Escaped, "cn.m4399.analy" becomes "cn_m4399_analy"; unescaped, every character would
        // become an underscore.
        String finalId = "cn.m4399.analy".replaceAll("\\.", "_");
        return SdkContext.getContext().getSharedPreferences(finalId, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(DesUtils.encryptDes(key), value);
        editor.apply();
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        String prefKey = DesUtils.encryptDes(key);
        boolean contains = getPrefs().contains(prefKey);
        // For a key that exists, the false fallback only matters if the stored value is not a
        // boolean. For an absent key, the caller's default is returned.
        return contains ? getPrefs().getBoolean(prefKey, false) : defValue;
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(DesUtils.encryptDes(key), value);
        editor.apply();
    }

    public static int getInt2(String key, int defValue) {
        String prefKey = DesUtils.encryptDes(key);
        boolean contains = getPrefs().contains(prefKey);
        return contains ? getPrefs().getInt(prefKey, defValue) : defValue;
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(DesUtils.encryptDes(key), value);
        editor.apply();
    }

    public static long getLong2(String key, long defValue) {
        String prefKey = DesUtils.encryptDes(key);
        boolean contains = getPrefs().contains(prefKey);
        return contains ? getPrefs().getLong(prefKey, defValue) : defValue;
    }

    public static void putStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putStringSet(DesUtils.encryptDes(key), values);
        editor.apply();
    }

    public static Set<String> getStringSet2(String key, Set<String> defaultValue) {
        String prefKey = DesUtils.encryptDes(key);
        boolean contains = getPrefs().contains(prefKey);
        // The set comes straight from SharedPreferences, which forbids changing a set it returns.
        // Callers should copy it before editing.
        return contains ? getPrefs().getStringSet(prefKey, defaultValue) : defaultValue;
    }

    public static boolean contains2(String key) {
        return getPrefs().contains(DesUtils.encryptDes(key));
    }
}
