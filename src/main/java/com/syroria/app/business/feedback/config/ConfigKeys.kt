/*
 * Lists the feedback module's stored settings, each with a value type, preference key and default,
 * exposed through the ISysConfigKey getters so Config can read and write them; callers cast
 * Config.getValue results to the matching type.
 */
package com.syroria.app.business.feedback.config

import com.framework.config.ConfigValueType
import com.framework.config.ISysConfigKey

enum class ConfigKeys(

        var valueTypeInner: ConfigValueType,
        var keyInner: String,
        var defaultValueInner: Any
) : ISysConfigKey {

    //意见反馈最后获取的ID
    FEEDBACK_NEWEST_ID(ConfigValueType.Long,
            "pref.feedback.newest.id",
            0L),

    //意见反馈联系方式
    FEEDBACK_CONTACT(ConfigValueType.String,
            "pref.feedback.contact",
            ""),

    /**
     * A Long like the newest ID, defaulting to 0 until something stores a value.
     */
    FEEDBACK_AUTO_GREETING(ConfigValueType.Long,
            "pref.feedback.auto.greeting",
            0L),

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
