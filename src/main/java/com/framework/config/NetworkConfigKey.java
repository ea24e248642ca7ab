/*
 * Configuration keys whose getFileName returns null, so BaseConfig stores and reads them in the
 * default preferences file. HEADER_SESSION and HTTPDNS_TTL use the same key strings as the
 * SysConfigKey constants of those names.
 */
package com.framework.config;

/**
 * 网络配置文件
 */

public enum NetworkConfigKey implements IConfigX, ISysConfigKey {

    HTTPDNS_TTL("pref.httpdns.ttl", ConfigValueType.Integer, 60),

    /**
     * 用于记录HEADER中的session值
     */
    HEADER_SESSION("pref.http.session", ConfigValueType.String, ""),
    ;


    private String key;
    private ConfigValueType valueType;
    private Object defaultValue;

    NetworkConfigKey(String key, ConfigValueType valueType, Object defaultValue) {
        this.key = key;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    NetworkConfigKey(String key, ConfigValueType valueType) {
        this.key = key;
        this.valueType = valueType;
    }

    @Override
    public ConfigValueType getValueType() {
        return valueType;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getFileName() {
        return null;
    }

    /**
     * 根据key找到对应的分类
     */
    public static NetworkConfigKey keyOf(String key) {
        // Linear search over the constants; returns null when no key string matches, including for
        // a null argument.
        for (NetworkConfigKey skinCustomType : values()) {
            if (skinCustomType.key.equals(key)) {
                return skinCustomType;
            }
        }
        return null;
    }
}
