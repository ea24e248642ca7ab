package com.framework.config;

/**
 * 配置项的键：键名、值类型与默认值
 */
public interface ISysConfigKey {

    ConfigValueType getValueType();

    String getKey();

    Object getDefaultValue();
}
