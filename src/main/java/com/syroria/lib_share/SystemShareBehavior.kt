/*
 * Shares through the Android chooser with an ACTION_SEND intent. An Image share whose Base64 data
 * resolves to a file path sends that file as a stream. Any other case sends the title, message and
 * jump URL as three lines of plain text.
 */
package com.syroria.lib_share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareType
import java.io.File

open class SystemShareBehavior (shareKind: ShareKind) : ShareBase(shareKind) {
    override fun share(context: Context?) {
        val intent = Intent(Intent.ACTION_SEND)
        val picPath = if (mSharePicBase64 != null) ShareImageUtils.getPathIfExists(mSharePicBase64!!) else null
        // A null or empty path, or a type other than Image, selects the text branch.
        if (!TextUtils.isEmpty(picPath) && mShareType == ShareType.Image) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(picPath!!)))
        } else {
            intent.type = "text/*"
            intent.putExtra(Intent.EXTRA_SUBJECT, context?.getString(R.string.share_my_app_share))
            intent.putExtra(
                Intent.EXTRA_TEXT,
                """
     $mShareTitle
     $mShareMessage
     $mJumpUrl
     """.trimIndent()
            )
        }
        // NEW_TASK lets the chooser start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.share_share)
            )
        )
    }
}
