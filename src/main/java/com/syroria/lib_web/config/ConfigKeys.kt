/*
 * Defines system config keys for the web library. Each constant bundles a value type, a preference
 * key and a default value, and the ISysConfigKey getters return these directly.
 */
package com.syroria.lib_web.config

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

enum class ConfigKeys (var valueTypeInner: ConfigValueType,
                       var keyInner: String,
                       var defaultValueInner: Any) : ISysConfigKey {

    WEB_PAGE_LOGIN_DATA(ConfigValueType.String,
                        "pref.web.web_page_login_data",
                        ""),


    /**
     * This semicolon ends the constant list and must stay before the overrides.
     */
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
