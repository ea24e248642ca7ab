/*
 * Stores and reads typed configuration values in SharedPreferences for ConfigAdapter callers. Keys
 * that carry a non-empty file name are kept in that named file, and all other keys in the default
 * preferences file. PreferencesManager supplies cached instances of both files. A read on a named
 * file first copies over a value found only in the default file, or a non-empty key default. If
 * that leaves nothing, the read falls back to the default file, and finally a listening key may
 * rewrite the result. Writes and seeds go through one type switch, and reads through a matching
 * one that also supplies per-type fallbacks.
 */
package com.framework.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseConfig implements ConfigAdapter {

    /**
     * Holds the application context when one is available, so the singleton does not keep an
     * Activity or other short-lived context alive.
     */
    private Context context;
    private static volatile BaseConfig instance;
    /**
     * Separator placed between entries when an Array value is flattened to one string, and split
     * on when it is read back; an entry containing this text comes back as several entries.
     */
    public final static String ENTER_SYMBOL = "\n-------\n";

    private BaseConfig(Context context) {
        if (context instanceof Application) {
            this.context = context;
        } else if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static BaseConfig getInstance(Context context) {
        if (instance == null) {
            instance = new BaseConfig(context);
        }
        return instance;
    }

    @Override
    public void setValue(ISysConfigKey key, Object value) {
        // Queues the write with apply(), so this returns before the value reaches disk.
        putValue(key, value, false);
    }

    @Override
    public void setValueImmediate(ISysConfigKey key, Object value) {
        // Writes with commit(), blocking until the value is on disk; the commit result is not
        // checked.
        putValue(key, value, true);
    }

    /**
     * A key goes to its own file only when it is IConfigX with a non-empty file name. Otherwise it
     * goes to the default preferences file, including when getFileName returns null as in
     * NetworkConfigKey. The value must be of the boxed type matching key.getValueType(), or the
     * cast in savePreferenceWithMode throws.
     */
    private void putValue(ISysConfigKey key, Object value, boolean isWriteImmediate) {
        boolean isWroteSuccess = false;
        if (key instanceof IConfigX) {
            String fileName = ((IConfigX) key).getFileName();
            if (!TextUtils.isEmpty(fileName)) {
                SharedPreferences preferences = getPreferences(fileName);
                savePreferenceWithMode(preferences, key.getValueType(), key.getKey(), value, isWriteImmediate);
                isWroteSuccess = true;
            }
        }
        if (!isWroteSuccess) {
            SharedPreferences preferences = getDefaultPreferences();
            savePreferenceWithMode(preferences, key.getValueType(), key.getKey(), value, isWriteImmediate);
        }
    }

    private SharedPreferences getDefaultPreferences() {
        // PreferencesManager maps a null name to the default shared preferences file.
        return getPreferences(null);
    }

    private SharedPreferences getPreferences(String fileName) {
        return PreferencesManager.getPreference(context, fileName);
    }

    /**
     * Lookup order for a key with a named file is: the named file; else the default file, copying
     * a hit into the named file; else the key's default if hasValue accepts it, also saved to the
     * named file; else readValue's per-type fallback. Example: HTTPDNS_TIMEOUT missing everywhere
     * yields 3000 and writes 3000 into the named file. STORAGE_PRIORITY's default 0 is not saved,
     * and readValue returns 0.
     */
    @Override
    public Object getValue(ISysConfigKey key) {
        Object obtainedValue = null;
        if (key instanceof IConfigX) {
            String fileName = ((IConfigX) key).getFileName();
            if (!TextUtils.isEmpty(fileName)) {
                SharedPreferences preferences = getPreferences(fileName);

                // 获取预存的值
                if (!preferences.contains(key.getKey())) {
                    SharedPreferences defaultSharedPreferences = getDefaultPreferences();
                    if (defaultSharedPreferences.contains(key.getKey())) {
                        obtainedValue = readValue(defaultSharedPreferences, key.getValueType(), key.getKey(), null);
                        // Copies the value into the named file with apply(), so later reads find
                        // it there without consulting the default file.
                        savePreference(preferences, key.getValueType(), key.getKey(), obtainedValue);
                    }
                    if (obtainedValue == null) {
                        Object defaultValue = key.getDefaultValue();
                        // Defaults such as "", 0 or false are not written; the read below then
                        // returns the same per-type fallback without storing it.
                        if (hasValue(defaultValue)) {
                            obtainedValue = defaultValue;
                            savePreference(preferences, key.getValueType(), key.getKey(), defaultValue);
                        }
                    }
                }
                if (obtainedValue == null) {
                    // When the key is missing here, readValue yields the per-type fallback, which
                    // is null only for Array. So the default-file branch below runs only for Array
                    // keys or keys without a usable file name.
                    obtainedValue = readValue(preferences, key.getValueType(), key.getKey(), null);
                }
            }
        }

        // Reached for keys that are not IConfigX, keys with an empty or null file name, and Array
        // keys that found nothing in their named file.
        if (obtainedValue == null) {
            SharedPreferences preferences = getDefaultPreferences();
            // 获取预存的值
            if (!preferences.contains(key.getKey())) {
                Object defaultValue = key.getDefaultValue();
                if (hasValue(defaultValue)) {
                    obtainedValue = defaultValue;
                    // Seeds the default file only when the key's default passes hasValue,
                    // mirroring the named-file branch.
                    savePreference(preferences, key.getValueType(), key.getKey(), defaultValue);
                }
            }
            if (obtainedValue == null) {
                obtainedValue = readValue(preferences, key.getValueType(), key.getKey(), null);
            }
        }

        // Keys implementing IOnGetValueListener get the last word and may replace the value; every
        // SysConfigKey takes this path.
        if (key instanceof IOnGetValueListener) {
            return ((IOnGetValueListener) key).onGetValue(obtainedValue);
        }
        return obtainedValue;
    }

    /**
     * 检查是否有值
     */
    private boolean hasValue(Object value) {
        // Treats null, "", an empty list, false and any number equal to 0 as empty.
        // Example: a default of 0.5f is not 0, so it counts as a value.
        return !(value == null
                || ((value instanceof String) && TextUtils.isEmpty((String) value))
                || ((value instanceof Number) && ((Number) value).doubleValue() == 0)
                || ((value instanceof List) && ((List) value).isEmpty())
                || ((value instanceof Boolean) && !((Boolean) value)));
    }

    /**
     * @param type         value type
     * @param key          key, eg："pref.http.session"
     * @param defaultValue value, eg: ""
     */
    @Override
    @Deprecated
    public void setValue(ConfigValueType type, String key, Object defaultValue) {
        // Writes straight to the default file with apply(), ignoring any file name a key would
        // carry.
        SharedPreferences preferences = getDefaultPreferences();
        savePreference(preferences, type, key, defaultValue);
    }

    /**
     * Seeding writes made by getValue always use apply().
     */
    private void savePreference(SharedPreferences preferences, ConfigValueType type, String key, Object defaultValue) {
        savePreferenceWithMode(preferences, type, key, defaultValue, false);
    }

    /**
     * commit() writes synchronously and apply() queues an asynchronous write; both replace any
     * earlier value for the key. Because of the unboxing casts, a null value for Float, Boolean,
     * Integer or Long throws NullPointerException, and a value of the wrong class throws
     * ClassCastException.
     */
    private void savePreferenceWithMode(SharedPreferences preferences, ConfigValueType type, String key, Object defaultValue, boolean isWriteImmediate) {
        switch (type) {
            case Float:
                if (isWriteImmediate) {
                    preferences.edit().putFloat(key, (Float) defaultValue).commit();
                } else {
                    preferences.edit().putFloat(key, (Float) defaultValue).apply();

                }
                break;
            case String:
                if (isWriteImmediate) {
                    preferences.edit().putString(key, (String) defaultValue).commit();
                } else {
                    preferences.edit().putString(key, (String) defaultValue).apply();
                }
                break;
            case Boolean:
                if (isWriteImmediate) {
                    preferences.edit().putBoolean(key, (Boolean) defaultValue).commit();
                } else {
                    preferences.edit().putBoolean(key, (Boolean) defaultValue).apply();
                }
                break;
            case Integer:
                if (isWriteImmediate) {
                    preferences.edit().putInt(key, (Integer) defaultValue).commit();
                } else {
                    preferences.edit().putInt(key, (Integer) defaultValue).apply();
                }
                break;
            case Long:
                if (isWriteImmediate) {
                    preferences.edit().putLong(key, (Long) defaultValue).commit();
                } else {
                    preferences.edit().putLong(key, (Long) defaultValue).apply();
                }
                break;
            case Array:
                // Joins entries with ENTER_SYMBOL between them and none after the last, so ["a",
                // "b"] is stored as a, the separator, then b. The value must be an ArrayList of
                // strings.
                ArrayList<String> list = (ArrayList<String>) defaultValue;
                StringBuilder sb = new StringBuilder();
                int length = list.size();
                for (String value : list) {
                    sb.append(value);
                    if (length - list.indexOf(value) != 1) {
                        sb.append(ENTER_SYMBOL);
                    }
                }
                if (isWriteImmediate) {
                    preferences.edit().putString(key, sb.toString()).commit();
                } else {
                    preferences.edit().putString(key, sb.toString()).apply();
                }
                break;
        }
    }

    /**
     * @param type         value type
     * @param key          key, eg："pref.http.session"
     * @param defaultValue value, eg: ""
     */
    @Override
    public Object getValue(ConfigValueType type, String key, Object defaultValue) {
        // Reads only the default file, so a value that a key stores in its named file is not seen
        // through this overload.
        SharedPreferences preferences = getDefaultPreferences();
        return readValue(preferences, type, key, defaultValue);
    }

    /**
     * A missing key returns the caller's default, or getConfigDefaultValue for the type when that
     * default is null. A stored value of a different type than requested makes the
     * SharedPreferences getter throw ClassCastException.
     */
    private Object readValue(SharedPreferences preferences, ConfigValueType type, String key, Object defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue != null ? defaultValue : getConfigDefaultValue(type);
        }

        Object obtainedValue = null;
        switch (type) {
            case Float:
                // The fallback arguments of these getters are not reached, because the key is
                // known to exist.
                obtainedValue = preferences.getFloat(key, 0f);
                break;
            case String:
                obtainedValue = preferences.getString(key, null);
                break;
            case Boolean:
                obtainedValue = preferences.getBoolean(key, false);
                break;
            case Integer:
                obtainedValue = preferences.getInt(key, 0);
                break;
            case Long:
                obtainedValue = preferences.getLong(key, 0);
                break;
            case Array:
                List<String> result = null;
                String value = preferences.getString(key, null);
                // An empty stored string yields null rather than an empty list. split treats
                // ENTER_SYMBOL as a regular expression, but all its characters match literally.
                if (!TextUtils.isEmpty(value)) {
                    String[] split = value.split(ENTER_SYMBOL);
                    result = new ArrayList<>(Arrays.asList(split));
                }
                obtainedValue = result;
                break;
        }
        return obtainedValue;
    }

    /**
     * Array has no case, so its fallback is null, which lets getValue move on to the default file.
     */
    private Object getConfigDefaultValue(ConfigValueType type) {
        Object obtainedValue = null;
        switch (type) {
            case Float:
                obtainedValue = 0f;
                break;
            case String:
                obtainedValue = "";
                break;
            case Boolean:
                obtainedValue = false;
                break;
            case Integer:
                obtainedValue = 0;
                break;
            case Long:
                obtainedValue = 0L;
                break;
        }
        return obtainedValue;
    }

}
