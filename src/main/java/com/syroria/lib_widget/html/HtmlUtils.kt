package com.syroria.lib_widget.html

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Builds styled text from an HTML string; custom tags (size, bold...) go to the given handler.
 */
object HtmlUtils {

    @JvmStatic
    fun buildSpannedText(source: String?, tagHandler: Html.TagHandler?): Spanned {
        val html = source ?: ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html, null, tagHandler)
        }
    }
}
