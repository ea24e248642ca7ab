/*
 * Names the share targets, each with a string key; typeOf maps a key back to its constant, or
 * returns null.
 */
package com.syroria.lib_service.share

enum class ShareKind(val key: String) {
    WeChat("WeChat"),
    WeChatMoment("WeChatMoment"),
    QQ("QQ"),
    QZone("QZone"),
    System("System");

    companion object {
        fun typeOf(key: String?): ShareKind? {
            return ShareKind.values().firstOrNull { it.key == key }
        }
    }
}
