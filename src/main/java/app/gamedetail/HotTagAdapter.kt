/*
 * Shows SearchTagModel items as tappable tag labels in a list with a single item type. Binding
 * writes the tag name, cut to length 10 by StringUtils.textSetLengthWithEnglish. A click logs an
 * analytics event with the tag name and a fixed source label, then builds the
 * "/virtualApp/gameTab" route with the tag's id and name as "gameTabId" and "gameTabName" and
 * navigates to it.
 */
package app.gamedetail

import android.view.View
import android.widget.TextView
import com.syroria.lib_utils.utils.StringUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchTagModel
import com.framework.utils.UMengEventUtils

//搜索-起始阶段
class HotTagAdapter : DataListAdapter<SearchTagModel, BaseViewHolder>() {

    /**
     * Registers the only item type, GAME_TAG, so every SearchTagModel row inflates
     * va_search_default_hot_tag and is bound by HotTagViewHolder.
     */
    init {
        addItemType(ItemType<SearchTagModel>(GAME_TAG, R.layout.va_search_default_hot_tag
            , SearchTagModel::class.java, object : ViewHolderCreator {
                override fun create(itemView: View): BaseViewHolder {
                    return HotTagViewHolder(itemView)
                }
            }))
    }

    class HotTagViewHolder(itemView: View?) : com.syroria.lib_widget.recycleView.BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, pos: Int) {
            // The cast throws if the list holds anything but a SearchTagModel.
            val bean = model as SearchTagModel
            itemView.findViewById<TextView>(R.id.tvTagName).text = StringUtils.textSetLengthWithEnglish(bean.mTagName.toString(),10)
            itemView.findViewById<TextView>(R.id.tvTagName).setOnClickListener {
                UMengEventUtils.onEvent(
                    "category_exposure",
                    "category_name",
                    bean.tagName,
                    "source",
                    "搜索页-起始-热门标签"
                )
                Router.getInstance().build("/virtualApp/gameTab")
                    .withInt("gameTabId", bean.mTagId)
                    .withString("gameTabName", bean.mTagName)
                    .navigation()
            }
        }
    }

    companion object {
        const val GAME_TAG = 1
    }
}
