/*
 * Copies plain text to the system clipboard through a static companion helper.
 */
package com.syroria.lib_utils.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * 剪切板
 */
class ClipboardUtils {
    companion object {
        /**
         * 复制数据到剪切板
         * @param   context     上下文对象
         * @param   text        需要复制的纯文本数据
         */
        fun copy2clipboard(context: Context?, text: String?) {
            // A null context makes this cast throw.
            val clipManager:ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipManager.text = text
        }
    }
}
