/*
 * Shows header rows of HeadGameModel on the search result page, loading only the model's icon path
 * into the header icon view through ImageRequestBuilder; no name or id is bound.
 */
package app.gamedetail

import android.view.View
import com.syroria.lib_image.ImageRequestBuilder
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_virtualApp.R

//搜索-结果页
class SearchResultHeadAdapter : DataListAdapter<HeadGameModel, BaseViewHolder>() {

    init {
        addItemType(ItemType<HeadGameModel>(HEAD_GAME, R.layout.va_search_result_head_item
            , HeadGameModel::class.java, object : ViewHolderCreator {
                override fun create(itemView: View): BaseViewHolder {
                    return HeadGameViewHolder(itemView)
                }
            }))
    }

    class HeadGameViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, pos: Int) {
            val bean = model as HeadGameModel
            // The !! on iconPath throws for a model whose icon path is null, such as one just
            // cleared, so each bound HeadGameModel needs an icon path.
            ImageRequestBuilder().with(itemView.context!!)
                .load(bean.iconPath!!)
                .into(itemView.findViewById<GameIconCardView>(R.id.searchResultHeaderIcon).imageView)
        }
    }

    companion object {
        const val HEAD_GAME = 0
    }
}
