/*
 * Supplies photo preview pages as a paged adapter. Its single item type maps PhotoFileModel
 * entries to AlbumPhotoPreviewViewHolder in the viewpager item layout. The footer view is set to
 * null at construction, and binding is left to the PagingAdapter base and that holder.
 */
package app.gamedetail

import android.view.View
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_image.controller.album.viewholder.AlbumPhotoPreviewViewHolder
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder

class AlbumPicAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    companion object {
        const val PIC = 1
    }

    init {
        addItemType(ItemType(PIC, R.layout.image_item_album_viewpager, PhotoFileModel::class.java, object : ViewHolderCreator {
            override fun create(view: View): BaseViewHolder {
                return AlbumPhotoPreviewViewHolder(view)
            }
        }))
        this.setFooterView(null)
    }
}
