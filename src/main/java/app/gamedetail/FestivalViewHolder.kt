/*
 * Binds a FestivalModel into a banner row. It logs an exposure event with the title and position,
 * sets the title text, loads the image, and sizes the image view from the display width.
 */
package app.gamedetail

import android.view.View
import android.widget.ImageView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.framework.utils.UMengEventUtils
import org.jetbrains.anko.windowManager

open class FestivalViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    override fun onBindViewHolder(model: Any?, position: Int) {
        val festivalModel = model as FestivalModel
        // Returns early when the model equals the already bound data, so a rebind of the same
        // model skips the event and all view updates.
        if (model == data) {
            return
        }
        val itemView = itemView
        val statProperties = HashMap<String, String>()
        // title must be non-null when a row is bound, because the !! throws a NullPointerException
        // otherwise.
        statProperties["activity_name"] = festivalModel.title!!
        statProperties["activity_order"] = festivalModel.position.toString()
        UMengEventUtils.onEvent("homepage_game_activity_exposure", statProperties)
        itemView.findViewById<BaseTextView>(R.id.tvFestival).text = festivalModel.title
        ImageLoader
                .getInstance()
                .loadImage(festivalModel.imageUrl, itemView.findViewById<ImageView>(R.id.ivFestival))
        // banner spans the screen width minus 32dp, with a fixed aspect ratio
        val imageParams = itemView.findViewById<ImageView>(R.id.ivFestival).layoutParams
        // On a 1080px wide display at density 3, 32dp is 96px, so the width is 984px and the
        // height is (984 × 0.43).toInt() = 423px.
        imageParams.width = itemView.context.windowManager.defaultDisplay.width - DensityHelper.dip2px(itemView.context, 32f)
        imageParams.height = (imageParams.width * 0.43).toInt()
        itemView.findViewById<ImageView>(R.id.ivFestival).layoutParams = imageParams
    }
}
