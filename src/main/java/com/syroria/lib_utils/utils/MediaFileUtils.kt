/*
 * Extends FileUtils with checks and sizes for media that may be either a plain file path or a
 * content URI. Existence and size lookups try java.io.File first and fall back to the app's
 * ContentResolver, reached through ApplicationProvider. convertToUri rewrites mangled content
 * paths for these fallbacks, and getFileSize closes its cursor through closeSilent. The remaining
 * helpers format byte counts, sum folder sizes and encode a file as Base64.
 */
package com.syroria.lib_utils.utils

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.utils.FileUtils

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.util.zip.ZipFile

class MediaFileUtils : FileUtils() {

    companion object {


        /** Sizes (and units) of file sizes  */
        private val sizeUnits = arrayOf("B", "K", "M", "G", "T", "P")
        /** The Number formatter  */
        private val sizeFormat = DecimalFormat("###0.##")

        /**
         * 文件是否存在
         * @param filePath 文件资源路径
         * @return `true` 是；`false`否
         */
        @Deprecated("")
        @JvmStatic
        fun isFileExists(filePath: String?): Boolean {
            return if (TextUtils.isEmpty(filePath)) false else isFileExists(File(filePath))
        }

        @Deprecated("")
        fun isFileExists(file: File?): Boolean {
            // A missing file still counts as existing if its path opens as a media content URI.
            return if (file != null && file.exists()) true else canOpenMediaUri(file)
        }

        fun isUriExists(filePath: String?): Boolean {
            if (TextUtils.isEmpty(filePath)) return false

            val file = File(filePath!!)
            return if (!file.exists()) {
                try {
                    // Opening an asset descriptor in read mode proves that the URI resolves; it is
                    // closed at once, and any exception means false.
                    val parcelFileDescriptor = ApplicationProvider.get().application.contentResolver
                        .openAssetFileDescriptor(Uri.parse(filePath), "r")
                    parcelFileDescriptor.close()
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

            } else {
                true
            }
        }

        @Deprecated("")
        private fun canOpenMediaUri(file: File?): Boolean {
            if (file == null) {
                return false
            }
            // This check runs only above API 28; on older releases a missing file is simply
            // reported as false.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                try {
                    var filePath = file.path
                    filePath = filePath.replace("content:/media", "content://media")
                    val parcelFileDescriptor = ApplicationProvider.get().application.contentResolver
                        .openAssetFileDescriptor(Uri.parse(filePath), "r")
                    parcelFileDescriptor.close()

                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return false
        }


        fun convertToUri(filePath: String?): Uri {
            if (filePath != null) {
                val file = File(filePath)
                // Existing files become file URIs; anything else is treated as a possibly damaged
                // content path.
                if (file.exists())
                    return Uri.fromFile(File(filePath))
            }

            var convertVideoPath: String? = filePath
            val pattern = arrayOf("/mnt/content", "/content:/", "content:/")
            for (i in pattern.indices) {
                if (filePath?.startsWith(pattern[i]) == true) {
                    convertVideoPath = filePath.replace("/mnt/content", "content:/")
                }
            }

            // A null path parses the literal "null", so a Uri is returned even without input.
            return Uri.parse(if (filePath != null) convertVideoPath else "null")
        }

        fun isVideoPathLegal(path: String): Boolean {
            // Existence also accepts media content URIs; the extension check accepts only the two
            // spellings listed, so "Mp4" is rejected.
            return if (!isFileExists(path)) {
                false
            } else path.endsWith("mp4") || path.endsWith("MP4")
        }

        fun getFileSize(filePath: String?): Long {
            return getFileSize(File(filePath))
        }

        fun getFileSize(file: File?): Long {
            if (file == null) {
                return 0
            }
            // An existing file reports its length directly; otherwise the path is queried as a
            // content URI for its _size column.
            if (file.exists()) {
                return file.length()
            }
            var fd: Cursor? = null
            val mContentResolver = ApplicationProvider.get().application.contentResolver
            try {
                val videoUri = convertToUri(file.path)
                fd = mContentResolver.query(videoUri!!, arrayOf("_size"), "", null as Array<String>?, "")
                // No cursor or no rows gives 0, and the cursor is closed in finally even if the
                // query throws.
                return if (fd != null && fd.moveToFirst()) {
                    fd.getLong(0)
                } else {
                    0
                }
            } finally {
                closeSilent(fd)
            }
        }

        fun closeSilent(vararg closeables: Any?) {
            // Each non-null argument is closed in turn; only IOException is swallowed, so any
            // other exception stops the loop and propagates.
            for (c in closeables) {
                if (c != null) {
                    try {
                        if (c is ZipFile) {
                            c.close()
                        } else if (c is Cursor) {
                            c.close()
                        } else if (c is FileChannel) {
                            c.close()
                        } else if (c is RandomAccessFile) {
                            c.close()
                        } else if (c is InputStream) {
                            c.close()
                        } else if (c is OutputStream) {
                            // Output streams are flushed before closing so that buffered bytes are
                            // written; objects of other types are ignored.
                            c.flush()
                            c.close()
                        } else if (c is Closeable) {
                            c.close()
                        }

                    } catch (e: IOException) {
                        // silently
                    }

                }
            }
        }

        /**
         * Formats given size to valid file size string appended with proper units (e.g. 2.3M)
         * @param sizeBytes Size to be formatted
         */
        fun formatFileSize(sizeBytes: Long): String? {
            // Zero and negative sizes print as "0" with no unit, which also avoids taking log10 of
            // zero.
            if (sizeBytes <= 0) {
                return "0"
            }
            // The integer part of log base 1024 picks the unit: 1536 bytes gives 1, so 1536/1024
            // formats as "1.5K", while 500 gives 0 and "500B".
            var digits = (Math.log10(sizeBytes.toDouble()) / Math.log10(1024.0)).toInt()
            digits = if (digits >= sizeUnits.size) sizeUnits.size - 1 else digits
            return sizeFormat.format(sizeBytes / Math.pow(1024.0, digits.toDouble())) + sizeUnits[digits]
        }

        var IMAGE_MINE_TYPE_GIF = "image/gif"
        var IMAGE_MINE_TYPE_JPEG = "image/jpeg"
        var IMAGE_MINE_TYPE_PNG = "image/png"
        var IMAGE_MINE_TYPE_WEBP = "image/webp"

        /**
         *  get the file size in the folder
         * @param file:  the folder you want to measure
         * @return long: the size of the folder
         */
        fun getFolderSize(file: File): Long {
            var size: Long = 0
            try {
                // Recurses into subdirectories; if an exception is thrown, the sum gathered so far
                // is returned.
                for (file1 in file.listFiles()) {
                    if (file1.isDirectory) {
                        size = size + getFolderSize(file1)
                    } else {
                        size = size + file1.length()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return size
        }

        // 将文件转换为Base64编码
        fun file2Base64(file: File?): String? {
            if (file == null) return null

            var base64: String? = null
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(file)
                // The buffer is sized from available() and filled with one read; any IOException
                // leaves the result null.
                val buffer = ByteArray(fis.available())
                fis.read(buffer)
                base64 = android.util.Base64.encodeToString(buffer, android.util.Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (fis != null) {
                    try {
                        fis.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }

            return base64
        }
    }


}
