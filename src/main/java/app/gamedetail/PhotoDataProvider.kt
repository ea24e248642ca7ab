/*
 * Reads every JPEG, JPG, PNG, GIF and WebP image from the media store, highest ID first, and
 * groups the images by folder. data holds one entry per folder, with a "最近" entry at the front
 * once any image is found. picMaps maps each folder path, plus "最近", to its images. Only files
 * that still exist on disk are kept, and the recent list takes the first 100 of them. loadData
 * reports through the optional listener and marks the provider loaded on success, while init and
 * clearAllData empty both collections.
 */
package app.gamedetail

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.controller.album.model.PhotoFileDirModel
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_utils.utils.MediaFileUtils
import com.framework.net.ILoadPageEventListener
import com.framework.providers.BaseDataProvider

/**
 * 功能：图库信息读取数据源
 *
 */
class PhotoDataProvider : BaseDataProvider() {
    /** 文件夹 */
    val data = mutableListOf<PhotoFileDirModel>()

    /** 照片集合 */
    val picMaps = linkedMapOf<String, MutableList<PhotoFileModel>>()

    override fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    override fun clearAllData() {
        data?.clear()
        picMaps?.clear()
    }

    public override fun init() {
        super.init()
        clearAllData()
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        listener?.onBefore()
        try {
            val per30PicModels = mutableListOf<PhotoFileModel>()
            // Put in before any folder so that the linked map yields the recent list first. It
            // stays in picMaps even when no image is found.
            picMaps["最近"] = per30PicModels
            val resolver: ContentResolver = BaseApplication.get().contentResolver
            val projection = arrayOf(
                    //定义返回的内容
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_TAKEN //拍摄的时间
            )
            val cursor: Cursor? = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=? OR "
                            + MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    arrayOf("image/jpeg", "image/jpg", "image/png", "image/gif", "image/webp"), MediaStore.Images.Media._ID + " DESC"
            )

            if (cursor != null) cursor.use {
                System.currentTimeMillis()
                while (cursor.moveToNext()) {
                    //获取图片的路径
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))
                    val type = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                    val takeTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))
                    if (!MediaFileUtils.isFileExists(path))//文件不存在 中 不加入列表
                        continue
                    val parentFile = path.substring(0, path.lastIndexOf("/"))
                    // An empty parent, as for "/a.jpg", skips that image and the load goes on
                    // with the next row.
                    if (TextUtils.isEmpty(parentFile)) continue
                    if (!picMaps.containsKey(parentFile)) {
                        picMaps[parentFile] = mutableListOf()
                        // The first image seen in a folder, its highest ID, becomes that folder's
                        // cover path. For the parent "/sdcard/DCIM/Camera" the shown name is
                        // "Camera".
                        val dir = PhotoFileDirModel(path, parentFile.substring(parentFile.lastIndexOf("/") + 1, parentFile.length), parentFile)
                        data.add(dir)
                    }
                    val per = PhotoFileModel(id, path, title, type, takeTime)
                    picMaps[parentFile]?.add(per)

                    if (per30PicModels.size < PHOTO_NUM) {
                        // The recent entry is added when the first image arrives, after that
                        // image's own folder was added, so data starts as, for example, [最近,
                        // Camera]. Images stop being added to it once 100 are held.
                        if (per30PicModels.size == 0) data.add(0, PhotoFileDirModel(path, "最近", "最近"))
                        per30PicModels.add(per)
                    }
                }
                cursor.close()
            }
            // Any exception in the query or the loop skips this step and reports failure with code
            // -1 instead. Whatever was read before the exception stays in data and picMaps.
            setDataLoaded()
            listener?.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFailure(e, -1, "database request error", -1, null)
        }
    }

    companion object {
        /** 最近 列表的最大条数 */
        const val PHOTO_NUM = 100
    }
}
