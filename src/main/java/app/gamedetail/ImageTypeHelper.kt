/*
 * Classifies images as GIF, JPEG, PNG, WebP and similar, returning either the integer constants of
 * the companion or a MIME-type string. It works from three sources: header bytes read by Glide's
 * DefaultImageHeaderParser, the suffix of a path or URL, and the Content-Type an HTTP server
 * reports. getImageMineType chooses among these by the form of its input. isPicFormatLegal builds
 * on it to check a local picture and shows a toast on each failure.
 */
package app.gamedetail

import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.R
import com.syroria.lib_utils.utils.MediaFileUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.utils.UrlUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * 根据Url，本地文件
 * 判断其可能是哪种图片类型：Gif、Jpeg、Png
 */
class ImageTypeHelper {
    companion object {

        //图片格式
        const val UNKNOWN = 0

        /**
         * Each of these codes has a same-named Glide ImageType that getImageType maps onto it, so
         * a new code needs a matching branch there.
         */
        const val GIF = 1
        const val JPEG = 2
        const val RAW = 3
        const val PNG_A = 4 // Animated png
        const val PNG = 5
        const val WEBP_A = 6 // Animated webp
        const val WEBP = 7

        //通过文件结构判断图片格式
        /*
        * 通过图片的实际文件结构获取图片格式
        * 返回图片格式
        */
        fun getImageType(path: String?): Int {
            // Stays UNKNOWN when the file is missing, cannot be read or the parser throws, so
            // callers get UNKNOWN rather than an exception.
            var type = ImageHeaderParser.ImageType.UNKNOWN
            try {
                // A null path makes File throw, and the Exception catch below absorbs it.
                val file = File(path)
                if (file.exists()) {
                    val inputStream = FileInputStream(file)
                    // use closes the stream even if the parser throws.
                    inputStream.use {
                        type = DefaultImageHeaderParser().getType(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            // Maps Glide's enum onto this class's constants, e.g. ImageType.WEBP_A becomes 6.
            return when (type) {
                ImageHeaderParser.ImageType.GIF -> GIF
                ImageHeaderParser.ImageType.JPEG -> JPEG
                ImageHeaderParser.ImageType.RAW -> RAW
                ImageHeaderParser.ImageType.PNG_A -> PNG_A
                ImageHeaderParser.ImageType.PNG -> PNG
                ImageHeaderParser.ImageType.WEBP_A -> WEBP_A
                ImageHeaderParser.ImageType.WEBP -> WEBP
                ImageHeaderParser.ImageType.UNKNOWN -> UNKNOWN
                else -> UNKNOWN
            }
        }

        /*
        * 通过文件的后缀名判断文件格式
        * 返回图片格式
        */
        fun getUriSuffixType(uri: String): Int {
            if (TextUtils.isEmpty(uri)) {
                return UNKNOWN
            }

            // Lower-casing makes the match case-insensitive, so "PHOTO.JPEG" gives JPEG, while
            // "a.png?x=1" gives UNKNOWN because only the very end is checked.
            val cUri = uri.toLowerCase()
            when {
                cUri.endsWith(".gif") -> return GIF
                cUri.endsWith(".jpg") || cUri.endsWith(".jpeg") -> return JPEG
                cUri.endsWith(".png") -> return PNG
                cUri.endsWith(".webp") -> return WEBP
            }
            return UNKNOWN
        }

        /*
        * 通过Http请求判断图片的格式
        * 返回图片格式
        */
        fun getNetImageType(url: String?): Int {
            // Inputs that are not HTTP URLs are treated as local paths and classified by their
            // header bytes.
            if (!UrlUtils.isHttpUrl(url)) {
                return getImageType(url)
            }

            var urlConnection: HttpURLConnection? = null
            var mineType = ""
            try {
                val uc: URL = URL(url)
                urlConnection = uc.openConnection() as HttpURLConnection
                urlConnection.setRequestProperty("referer", "http://www.portal.example")
                // Identity encoding asks the server not to compress the response.
                urlConnection.setRequestProperty("Accept-Encoding", "identity")
                urlConnection.connect()
                // Only the Content-Type header is read and the body is never consumed; on any
                // failure mineType stays empty and the result is UNKNOWN.
                mineType = urlConnection.contentType ?: ""
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // disconnect runs whether or not the connection succeeded.
                urlConnection?.run {
                    disconnect()
                }
            }

            if (!TextUtils.isEmpty(mineType)) {
                when {
                    // Substring checks in this order, so "image/jpeg" gives JPEG and "image/png"
                    // gives PNG.
                    mineType.contains("jpg") || mineType.contains("jpeg") -> return JPEG
                    mineType.contains("png") -> return PNG
                    mineType.contains("gif") -> return GIF
                    mineType.contains("webp") -> return WEBP
                }
            }

            return UNKNOWN
        }

        /*
        *  获取文件的StringMineType
        *  返回String格式的MineType
        */
        fun getImageMineType(uri: String): String {
            if (TextUtils.isEmpty(uri)) {
                return ""
            }

            // startsWith("http") already covers https; a match returns the suffix itself, e.g.
            // ".png", and a URL without a known suffix falls through to the file and MediaStore
            // lookups below.
            if (uri.startsWith("http") || uri.startsWith("https")) {
                val cPath = uri.toLowerCase()
                for (suffix in arrayOf(".gif", ".png", ".jpg", ".jpeg", ".webp")) {
                    if (cPath.endsWith(suffix)) {
                        return suffix;
                    }
                }
            }

            // Existing local files are classified by header; RAW and UNKNOWN give an empty string.
            if (File(uri).exists()) {
                val imageType : Int = getImageType(uri)
                when (imageType) {
                    GIF -> return MediaFileUtils.IMAGE_MINE_TYPE_GIF
                    JPEG -> return MediaFileUtils.IMAGE_MINE_TYPE_JPEG
                    PNG -> return MediaFileUtils.IMAGE_MINE_TYPE_PNG
                    PNG_A -> return MediaFileUtils.IMAGE_MINE_TYPE_PNG
                    WEBP_A -> return MediaFileUtils.IMAGE_MINE_TYPE_WEBP
                    WEBP -> return MediaFileUtils.IMAGE_MINE_TYPE_WEBP
                    else -> return ""
                }
            } else {
                // Otherwise the string is treated as a content URI and its MIME_TYPE column is
                // read from MediaStore; an empty result gives "".
                val contentResolver = BaseApplication.get().contentResolver
                var cursor: Cursor? = null
                try {
                    cursor = MediaStore.Images.Media.query(contentResolver, MediaFileUtils.convertToUri(uri),
                            arrayOf(MediaStore.Images.Media.MIME_TYPE), "", null, "")
                    cursor?.run {
                        return if (moveToFirst()) getString(0) else ""
                    }
                } finally {
                    // Runs even when the return inside run leaves early, so the cursor is always
                    // closed.
                    MediaFileUtils.closeSilent(cursor)
                }
            }

            // Reached when the query returns a null cursor.
            return ""
        }

        // 判断是图片是否不存在或者不合理
        fun isPicFormatLegal(localPicPath: String?): Boolean {
            // A null and an empty path share the same not-exist toast; each failed check shows a
            // toast before returning false.
            if (TextUtils.isEmpty(localPicPath)) {
                ToastUtils.showToast(ApplicationProvider.get().application?.getString(R.string.image_album_pic_is_not_exist),
                        ApplicationProvider.get().application);
                return false;
            }

            if (!MediaFileUtils.isFileExists(localPicPath)) {
                ToastUtils.showToast(ApplicationProvider.get().application?.getString(R.string.image_album_pic_is_not_exist),
                        ApplicationProvider.get().application);
                return false;
            }

            var suc = false
            // The !! only runs after the checks above have returned early for a null path.
            val mine = getImageMineType(localPicPath!!)
            // Only results naming jpeg, jpg, png or gif pass, e.g. an http path ending in ".png"
            // yields ".png" and passes; an empty result or any other type fails and shows the
            // illegal-picture toast.
            if (!TextUtils.isEmpty(mine)) {
                val cMine = mine.toLowerCase()
                suc = cMine.contains("jpeg")
                        || cMine.contains("jpg")
                        || cMine.contains("png")
                        || cMine.contains("gif");
            }

            if (!suc) {
                ToastUtils.showToast(ApplicationProvider.get().application?.getString(R.string.image_album_pic_illegal),
                        ApplicationProvider.get().application);
            }

            return suc;
        }
    }

}
