package com.syroria.lib_utils.utils

/**
 * String helpers; the length rules are those of TextLengthUtils.
 */
object StringUtils {
    /**
     * Chinese characters count 2, letters and digits 1; the text is cut with "..." at the limit.
     */
    fun textSetLengthWithEnglish(content: String, length: Int): String? {
        return TextLengthUtils.textSetLengthWithEnglish(content, length)
    }
}
