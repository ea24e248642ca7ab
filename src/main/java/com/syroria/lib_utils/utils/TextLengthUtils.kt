/*
 * Shortens strings for display. One method counts plain characters and marks the cut with a single
 * ellipsis character. The other weighs each CJK ideograph as 2, each letter or digit as 1 and
 * other characters as 0, then cuts with three dots.
 */
package com.syroria.lib_utils.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 *  字符串截取的通用逻辑
 */
class TextLengthUtils {
    companion object{
        /**
         * 根据长度进行截断
         */
        public fun textSetLength(
            content: String,
            length: Int
        ): String? {
            var tempContent = content
            if (tempContent.length > length) {
                // Keeps length - 1 characters plus the ellipsis, so the result is exactly length
                // characters long: "abcdef" with length 4 becomes "abc…".
                val str = tempContent.substring(0, length - 1) + "\u2026"
                tempContent = str
            }
            return tempContent
        }

        /**
         * 根据长度设置总长度 包括英文占 1个，中文占 2个
         */
        public fun textSetLengthWithEnglish(
            content: String,
            length: Int
        ): String? {
            var j = 0
            // Cuts before the character that brings the weighted total to length, so that
            // character is dropped. For "ab中d" with length 4, the count reaches 4 at index 2,
            // giving "ab...".
            for (i in 0 until content.length) {
                val temp: Char = content[i]
                var word: String = temp.toString()
                var p: Pattern = Pattern.compile("[\u4e00-\u9fa5]+")
                val m: Matcher = p.matcher(word)
                val q: Pattern = Pattern.compile("[a-zA-Z|0-9]+")
                val s: Matcher = q.matcher(word)
                if (m.find()) {
                    j = j + 2
                } else if (s.find()) {
                    j = j + 1
                }
                if (j >= length) {
                    word = content.substring(0, i)
                    word += "..."
                    return word
                }
            }
            return content
        }
    }
}
