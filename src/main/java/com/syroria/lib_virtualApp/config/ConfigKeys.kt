/*
 * Declares the typed config keys this module reads. Each entry carries its value type, storage key
 * and default value, and the ISysConfigKey getters return them unchanged.
 */
package com.syroria.lib_virtualApp.config

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

enum class ConfigKeys(var valueTypeInner: ConfigValueType, var keyInner: String, var defaultValueInner: Any) :
    ISysConfigKey {
    PLAY_GAME_TOTAL_TIME(ConfigValueType.Long, "pref.va.play_game_total_time", -1L);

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
