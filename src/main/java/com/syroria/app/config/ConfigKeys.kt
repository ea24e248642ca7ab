/*
 * Defines app setting keys, each entry carrying its value type, stored key string and default
 * value, exposed through the ISysConfigKey getters.
 */
package com.syroria.app.config

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

enum class ConfigKeys(
    private val valueTypeInner: ConfigValueType,
    private val keyInner: String,
    private val defaultValueInner: Any
) : ISysConfigKey{
    //用户是否已经同意协议
    APP_PROTOCOL_AGREE(ConfigValueType.Boolean,"protocol_agree",false);

    override fun getValueType(): ConfigValueType? { return valueTypeInner}

    override fun getKey(): String? {
        return keyInner;
    }

    override fun getDefaultValue(): Any? {
        return defaultValueInner
    }
}
