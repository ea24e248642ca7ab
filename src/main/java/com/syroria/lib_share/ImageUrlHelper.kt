/*
 * Returns the image path to hand to the WeChat SDK. It returns a FileProvider content URI, with
 * read permission granted to the WeChat package, only when the client's support API level passes a
 * fixed threshold and the device runs Android N or later. In every other case it returns the path
 * unchanged.
 */
package com.syroria.lib_share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File

/**
 * 处理微信分享图片时，图片url是否需要重新生成
 */
open class ImageUrlHelper {
    companion object {
        fun getUrl(api: IWXAPI, context: Context, url: String): String {
            // If the file does not exist, getFileProviderUri returns null and the Elvis operator
            // falls back to the original path.
            return if (isFileShareSupported(api, context) && isNougatOrLater()) getFileProviderUri(context, File(url))
                    ?: url else url
        }


        private fun isFileShareSupported(api: IWXAPI, context: Context): Boolean {
            return api.wxAppSupportAPI >= 0x27000D00
        }

        private fun isNougatOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        }

        private fun getFileProviderUri(context: Context, file: File?): String? {
            return if (file != null && file.exists()) {
                val contentUri: Uri = FileProvider.getUriForFile(context, "com.syroria.app.ShareFileProvider", file)
                context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                contentUri.toString()
            } else {
                null
            }
        }
    }
}
