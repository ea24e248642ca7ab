/*
 * Defines boolean unread-flag settings for the home module, each entry pairing a value type, a
 * string key and a default of true, and exposes them through the ISysConfigKey getters so a config
 * store can read and write them by key.
 */
package com.syroria.module_home.business.config

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

enum class ConfigKeys(valueType: ConfigValueType, key: String, defaultValue: Any) : ISysConfigKey {
    UNREAD_ME_TAB_ITEM_SYSTEM_MESSAGE_UNREAD(ConfigValueType.Boolean,"key.me.tab.item.system.message.unread", true),
    UNREAD_SYSTEM_MSG(ConfigValueType.Boolean,"key.me.tab.unread", true),
    UNREAD_ME_TAB_ITEM_FEEDBACK_UNREAD(ConfigValueType.Boolean,"key.me.tab.item.feedback.unread", true),
    UNREAD_FEEDBACK(ConfigValueType.Boolean,"key.me.tab.feedback.unread", true);

    override fun getValueType(): ConfigValueType? {
        return valueTypeInner
    }
    /**
     * Each backing field is set from its constructor parameter, and its getter returns that value
     * as is.
     */
    private var valueTypeInner: ConfigValueType? = valueType

    override fun getKey(): String? {
        return keyInner
    }
    private var keyInner: String? = key

    override fun getDefaultValue(): Any? {
        return defaultValueInner
    }
    private var defaultValueInner: Any = defaultValue
}
