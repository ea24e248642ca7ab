package com.ralterix.config;

import com.framework.config.ConfigValueType;
import com.framework.config.IConfigX;
import com.framework.config.ISysConfigKey;

/**
 * 升级模块相关配置键
 */
public enum UpgradeConfigKey implements IConfigX, ISysConfigKey {

    /**
     * 不再提醒的版本号
     */
    NO_REMIND_UPGRADE_VERSION("pref.upgrade.no.remind.version", ConfigValueType.Integer, 0),

    /**
     * 选择今日不再提醒的时间
     */
    NO_REMIND_TODAY_UPGRADE("pref.upgrade.no.remind.today", ConfigValueType.Long, 0L),

    /**
     * 最近安装成功的插件版本号
     */
    NEW_PLUGIN_VERSION_CODE("pref.upgrade.new.plugin.version.code", ConfigValueType.Integer, 0),
    ;

    private String key;
    private ConfigValueType valueType;
    private Object defaultValue;

    UpgradeConfigKey(String key, ConfigValueType valueType, Object defaultValue) {
        this.key = key;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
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
        return "upgrade";
    }
}
