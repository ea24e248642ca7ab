/*
 * Gives static access to the selected photo list held by AlbumSelector.
 */
package app.gamedetail

import com.syroria.lib_image.controller.album.model.PhotoFileModel

class AlbumSelection {
    companion object {
        fun getData(): MutableList<PhotoFileModel> {
            return AlbumSelector.selectedData
        }
    }
}
