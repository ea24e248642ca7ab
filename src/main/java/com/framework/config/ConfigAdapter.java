package com.framework.config;

/**
 * 配置读写接口，由 ServiceRegistry 中的 "config" 服务提供
 */
public interface ConfigAdapter {

    void setValue(ISysConfigKey key, Object value);

    void setValueImmediate(ISysConfigKey key, Object value);

    Object getValue(ISysConfigKey key);

    @Deprecated
    void setValue(ConfigValueType type, String key, Object value);

    Object getValue(ConfigValueType type, String key, Object defaultValue);
}
