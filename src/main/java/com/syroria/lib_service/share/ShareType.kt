/*
 * Says whether a share sends a link or an image; typeOf returns null for unknown or null keys.
 */
package com.syroria.lib_service.share

enum class ShareType(val key: String) {
    Link("Link"),
    Image("Image");

    companion object {
        fun typeOf(key: String?): ShareType? {
            return ShareType.values().firstOrNull { it.key == key }
        }
    }
}
