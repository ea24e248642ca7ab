/*
 * Lists album directories in a paged list. Its one item type maps PhotoFileDirModel entries to
 * AlbumDirViewHolder cells in the album list layout, and the footer view is set to null during
 * construction. Binding is left to the PagingAdapter base and the holder.
 */
package app.gamedetail

import android.view.View
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileDirModel
import com.syroria.lib_image.controller.album.viewholder.AlbumDirViewHolder
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder

class AlbumDirAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    companion object {
        const val DIR = 1
    }

    init {
        addItemType(ItemType(DIR, R.layout.image_item_album_list, PhotoFileDirModel::class.java, object : ViewHolderCreator {
            override fun create(view: View): BaseViewHolder {
                return AlbumDirViewHolder(view)
            }
        }))
        this.setFooterView(null)
    }
}
