/*
 * Static facade that routes each configuration read and write to the ConfigAdapter registered
 * under "config". The static initializer registers a fetcher returning the BaseConfig singleton.
 * Because it runs on the first use of the class, it precedes every lookup below.
 */
package com.framework.config;

import android.content.Context;

import com.framework.service.ServiceRegistry;
import com.framework.service.fetcher.ServiceFetcher;
import com.framework.utils.AH;

/**
 * 配置
 */

public class Config {


    static {
        ServiceRegistry.register("config", new ServiceFetcher<ConfigAdapter>() {
            @Override
            public ConfigAdapter getService(Context context) {
                return BaseConfig.getInstance(context);
            }
        });
    }


    public static void setValue(ISysConfigKey key, Object value) {
        ConfigAdapter config = (ConfigAdapter) ServiceRegistry.get(AH.getApplication(), "config");
        config.setValue(key, value);
    }

    public static void setValueImmediate(ISysConfigKey key, Object value) {
        ConfigAdapter config = (ConfigAdapter) ServiceRegistry.get(AH.getApplication(), "config");
        config.setValueImmediate(key, value);
    }

    /**
     * The result is cast unchecked to T, so a mismatched T fails with ClassCastException where the
     * caller assigns it.
     */
    public static <T> T getValue(ISysConfigKey key) {
        ConfigAdapter config = (ConfigAdapter) ServiceRegistry.get(AH.getApplication(), "config");
        return (T) config.getValue(key);
    }


    @Deprecated
    public static void setValue(ConfigValueType type, String key, Object value) {
        ConfigAdapter config = (ConfigAdapter) ServiceRegistry.get(AH.getApplication(), "config");
        config.setValue(type, key, value);
    }

    /**
     * Reads only the default preferences file; obj is returned when the key is missing, or the
     * type's fallback when obj is null.
     */
    public static <T> T getValue(ConfigValueType type, String key, Object obj) {
        ConfigAdapter config = (ConfigAdapter) ServiceRegistry.get(AH.getApplication(), "config");
        return (T) config.getValue(type, key, obj);
    }

}
