/*
 * Keeps one app-wide selection of album photos, limited to nine items and 10 MB per file, and
 * tells registered listeners about each add or remove. checkChange toggles a photo. Selecting
 * checks the format, the count and the file size, and shows a toast instead of adding when the
 * count or size check fails. init resets the shared PhotoDataProvider and clears the selection,
 * and loadData fills the provider only if it has not loaded yet.
 */
package app.gamedetail

import android.text.TextUtils
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_utils.utils.MediaFileUtils
import com.syroria.lib_utils.utils.ToastUtils

object AlbumSelector {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private const val MAX_FILE_SIZE = 10 * 1024 * 1024L

    val dataProvider = PhotoDataProvider()

    /** 已选列表 */
    val selectedData = mutableListOf<PhotoFileModel>()

    private val listeners = ArrayList<SelectionListener>()

    fun addListener(listener: SelectionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SelectionListener) {
        listeners.remove(listener)
    }

    /** 图片多选监听 */
    interface SelectionListener {
        fun onChange(model: PhotoFileModel, isCheck: Boolean)
    }

    fun checkChange(model: PhotoFileModel?) {
        model ?: return
        if (selectedData.contains(model)) deselectModel(model)
        else selectModel(model)
    }

    private fun selectModel(model: PhotoFileModel) {
        if (!ImageTypeHelper.isPicFormatLegal(model.filePath)) return
        val size = selectedData.size
        // With nine already chosen, the tenth pick gets the limit toast. A file over the size
        // limit is only rejected while there is still room.
        if (size < 9) {
            if (!TextUtils.isEmpty(model.filePath) && MediaFileUtils.getFileSize(model.filePath) > MAX_FILE_SIZE) { //存在 过大小的文件也显示提示框
                ToastUtils.showToast(BaseApplication.get()?.getString(R.string.image_album_pic_too_large, MediaFileUtils.formatFileSize(MAX_FILE_SIZE)), BaseApplication.get())
            } else {
                selectedData.add(model)
                notifyListeners(model, true)
            }
        } else
            ToastUtils.showToast(BaseApplication.get()?.getString(R.string.image_album_choose_pic_max), BaseApplication.get())
    }

    private fun deselectModel(model: PhotoFileModel) {
        selectedData.remove(model)
        notifyListeners(model, false)
    }

    fun init() {
        dataProvider.init()
        selectedData.clear()
    }

    private fun notifyListeners(model: PhotoFileModel, isCheck: Boolean) {
        listeners.forEach {
            it.onChange(model, isCheck)
        }
    }

    @Synchronized
    fun loadData() {
        // Synchronized so that two callers cannot both start a load of the same provider at once.
        if (!dataProvider.isDataLoaded())
            dataProvider.loadData(null)
    }

}
