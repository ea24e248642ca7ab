/*
 * Declares system message configuration keys, each holding a value type, a key string and a
 * default value that the ISysConfigKey getters return unchanged.
 */
package com.syroria.app.business.systemMsg.manager

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

public enum class ConfigKeys(
    private var valueTypeInner: ConfigValueType,
    private var keyInner: String,
    private var defaultValueInner: Any
) : ISysConfigKey {
    SYSTEM_MSG_STATUS_GET_LIST(
        ConfigValueType.Array,
        "key.system.msg.status.get.list",
        ""
    ),
    /**
     * Unread flag stored as a Boolean, with a default of true.
     */
    SYSTEM_MSG_UNREAD(
        ConfigValueType.Boolean,
        "key.system.msg.unread",
        true
    ),
    ;

    override fun getValueType(): ConfigValueType? {
        return valueTypeInner
    }

    override fun getKey(): String? {
        return keyInner
    }

    override fun getDefaultValue(): Any? {
        return defaultValueInner
    }
}
