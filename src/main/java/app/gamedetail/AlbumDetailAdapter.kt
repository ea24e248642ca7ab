/*
 * Shows photo items in a paged list through one item type that maps PhotoFileModel entries to
 * AlbumPhotoViewHolder cells. Each cell's height is fixed to a third of the device width when its
 * holder is created. Binds that carry a payload skip the full bind and only pass the first payload
 * to setCheck.
 */
package app.gamedetail

import android.support.v7.widget.RecyclerView
import android.view.View
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_image.controller.album.viewholder.AlbumPhotoViewHolder
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.framework.utils.DeviceUtils

class AlbumDetailAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    companion object {
        const val TYPE_PHOTO = 0
    }

    init {
        addItemType(ItemType(TYPE_PHOTO, R.layout.image_item_album_detail_list, PhotoFileModel::class.java, object : ViewHolderCreator {
            override fun create(view: View): BaseViewHolder {
                val itemWith = DeviceUtils.getDeviceWidthPixels(view.context)
                // Integer division drops any remainder, so a 1080 px wide screen gives 360 px
                // cells and a 1081 px screen also gives 360 px.
                val itemHeight = itemWith / 3
                view.layoutParams.height = itemHeight
                return AlbumPhotoViewHolder(view)
            }
        }))
        setFooterView(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise only the first payload is used and
        // the rest are ignored, and holders of any other type are left unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is AlbumPhotoViewHolder) {
                holder.setCheck(payloads[0])
            }
        }
    }
}
