/*
 * Maps a base64 image string to a file path under the app's Pictures folder, then writes the image
 * there or finds it. buildFilePath derives the name from the string itself. So for the same
 * string, convert, which writes through Base64ToFileFunc, and getPathIfExists, which only checks
 * for the file, agree on the location.
 */
package com.syroria.lib_share

import android.text.TextUtils

import com.framework.helpers.AppNativeHelper
import com.framework.manager.storage.StorageManager

import java.io.File
import java.util.regex.Pattern

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ShareImageUtils {

    const val PICTURES_DIR = "/Pictures"

    /**
     * Returns null for an empty string. Otherwise it returns a cold Observable that decodes and
     * writes on the io scheduler once subscribed, then delivers the path, or null, on the main
     * thread.
     */
    fun convert(base64: String): Observable<String?>? {
        return if (TextUtils.isEmpty(base64)) null else {
            Observable.just(base64)
                    .map(Base64ToFileFunc(base64))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun getPathIfExists(base64: String): String? {
        // Never creates the file, so a string not yet written through convert returns null.
        if (TextUtils.isEmpty(base64)) return null
        val filePath = buildFilePath(base64)
        val file = File(filePath)
        return if (file.exists()) filePath else null
    }

    internal fun buildFilePath(sk: String): String {
        var ext = ".jpg"

        // The extension comes from a data-URI header, so 'data:image/png;base64,...' gives '.png';
        // plain base64 keeps '.jpg'.
        if (sk.contains("base64,")) {
            val pattern = Pattern.compile("data:image/(.*?);base64,")
            val matcher = pattern.matcher(sk)
            while (matcher.find()) {
                ext = "." + matcher.group(1)
            }
        }

        // The name starts with the string's last four characters with '/' removed, so an ending of
        // 'Qa/=' yields 'Qa='. It then continues with the characters from index 20 of getMd5(sk).
        val md5SK = sk.substring(
                if (sk.length > 4)
                    sk.length - 4
                else
                    0
                , sk.length).replace("/", "")
        return getPicturePath(md5SK + AppNativeHelper.getMd5(sk).substring(20)) + ext
    }

    private fun getPicturePath(fileNameWithoutExt: String): String {
        return StorageManager.createLivestrongPath(StorageManager.getAppPath(), java.io.File.separator + PICTURES_DIR, 0) + File.separator + fileNameWithoutExt
    }

}
