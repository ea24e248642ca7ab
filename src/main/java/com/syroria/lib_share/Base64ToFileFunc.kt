/*
 * Turns a base64 image string, which may be a data URI, into a file on disk and returns the file's
 * path, or null when that fails. The path comes from ShareImageUtils.buildFilePath, so equal
 * strings map to the same file name, which ShareImageUtils.getPathIfExists later looks up. It runs
 * as an Rx map step inside ShareImageUtils.convert.
 */
package com.syroria.lib_share

import android.util.Base64

import com.framework.utils.io.FileOutputStreamWrapper

import java.io.File
import java.io.IOException
import java.util.regex.Pattern

import rx.functions.Func1

internal class Base64ToFileFunc(private val sk: String) : Func1<String, String?> {
    override fun call(base64: String): String? {
        return saveBase64ToFile(base64)
    }

    /**
     * Works on sk, the string given to the constructor; an existing file is reused and overwritten
     * rather than treated as an error.
     */
    fun saveBase64ToFile(base64: String?): String? {
        var path = sk

        var filePath: String? = ShareImageUtils.buildFilePath(sk)
        if (filePath != null) {
            val file = File(filePath)
            try {
                if (!file.createNewFile()) {
                    println("File already exists")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                filePath = null
            }

            var fos: FileOutputStreamWrapper? = null
            try {
                val bdata: ByteArray
                // Strips a data-URI header and keeps only the text after ';base64,', so
                // 'data:image/png;base64,AAAA' becomes 'AAAA'.
                if (path.contains("base64,")) {
                    val pattern = Pattern.compile(";base64,(.*)")
                    val matcher = pattern.matcher(path)
                    while (matcher.find()) {
                        path = matcher.group(1)
                    }
                }
                // Any failure to decode or write is caught below and makes the result null.
                bdata = Base64.decode(path, Base64.DEFAULT)
                fos = FileOutputStreamWrapper(file.absolutePath)
                fos.write(bdata)
                fos.flush()
            } catch (e: Exception) {
                filePath = null
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
        return filePath
    }
}
