/*
 * Declares this module's system config keys, each with a value type, a string key and a default;
 * the single entry is a Boolean defaulting to false.
 */
package com.syroria.lib_video.config

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

enum class ConfigKeys(
    var valueTypeInner: ConfigValueType,
    var keyInner: String,
    var defaultValueInner: Any
) : ISysConfigKey {

    CONFIG_VOICE_CONFIG(
        ConfigValueType.Boolean,
        "com.syroria.lib_video.control.voice.config",
        false
    );

    override fun getValueType(): ConfigValueType? = valueTypeInner
    override fun getKey(): String? = keyInner
    override fun getDefaultValue(): Any? = defaultValueInner

}
