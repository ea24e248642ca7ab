package com.framework.config;

/**
 * 配置值的类型，决定 BaseConfig 以哪种 SharedPreferences 方法读写
 */
public enum ConfigValueType {
    Float,
    String,
    Boolean,
    Integer,
    Long,
    /**
     * ArrayList&lt;String&gt;，以 BaseConfig.ENTER_SYMBOL 拼接后按字符串存储
     */
    Array
}
