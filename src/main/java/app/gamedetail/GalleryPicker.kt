/*
 * Opens the system image picker from the top activity and turns the picked image into a Base64 PNG
 * string once the caller passes the activity result to transBitMap. transBitMap looks up the file
 * path in the media store and stores it in imgPath, and bitmapToBase64 then decodes that path. The
 * result is null when the request code or result code does not match, when no intent came back, or
 * when the file cannot be decoded.
 */
package app.gamedetail

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import com.syroria.lib_framework.BaseApplication
import java.io.ByteArrayOutputStream

class GalleryPicker {

    private var imgPath: String? = null

    fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        BaseApplication.topActivity?.startActivityForResult(intent,REQUEST_PICK)
    }

    fun transBitMap(requestCode: Int, resultCode: Int, data: Intent?): String? {
        var img: String? = null
        if (requestCode== REQUEST_PICK && resultCode== Activity.RESULT_OK && data!=null){
            val uri: Uri = data.data
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor = BaseApplication.topActivity!!.contentResolver.query(uri,filePathColumn,null,null,null)
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            imgPath = cursor.getString(columnIndex)
            cursor.close()
            img =  bitmapToBase64().takeIf { it.isNotEmpty() }
        }
        return img
    }

    private fun bitmapToBase64(): String {
        val bitmap: Bitmap = BitmapFactory.decodeFile(imgPath) ?: return ""
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val bytes = outputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }


    companion object {
        private const val REQUEST_PICK = 1
    }
}
