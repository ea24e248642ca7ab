/*
 * Lists system messages in a paged adapter with two item types: TextMessage rows in the common
 * layout and PicMessage rows in the picture layout, each with its own holder. In both creators, a
 * click on the content view is passed on as a click on the whole row.
 */
package app.gamedetail

import android.view.View
import com.syroria.app.R
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import kotlinx.android.synthetic.main.app_message_common_item.view.contentTv

class SystemMessageAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_PIC = 2
    }

    init {
        addItemType(ItemType(TYPE_TEXT, R.layout.app_message_common_item, TextMessage::class.java, object : ViewHolderCreator {
            override fun create(view: View): BaseViewHolder {
                val cell = TextMessageViewHolder(view)
                cell.itemView.contentTv.setOnContentClick(View.OnClickListener {
                    cell.itemView.performClick()
                })
                return cell
            }
        }))
        addItemType(ItemType(TYPE_PIC, R.layout.app_message_pic_item, PicMessage::class.java, object : ViewHolderCreator {
            override fun create(view: View): BaseViewHolder {
                val cell = PicMessageViewHolder(view)
                // The contentTv reference comes from the common layout's synthetic import, so the
                // picture layout must have a view with that same id.
                cell.itemView.contentTv.setOnContentClick(View.OnClickListener {
                    cell.itemView.performClick()
                })
                return cell
            }
        }))
    }
}
