/*
 * Binds a picture message row by first running the full text-message bind and then overriding
 * parts of it.
 */
package app.gamedetail

import android.view.View
import com.syroria.app.R
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.text.EclipseTextView
import kotlinx.android.synthetic.main.app_message_pic_item.view.*

class PicMessageViewHolder(itemView: View?) : TextMessageViewHolder(itemView) {
    override fun onBindViewHolder(model: Any?, position: Int) {
        super.onBindViewHolder(model, position)
        // The base bind has already cast the model, so a model that is not a TextMessage fails
        // there, before this line.
        val msg = model as PicMessage
        // Replaces the 8-line limit the base bind just set with 2 lines.
        itemView.contentTv.findViewById<EclipseTextView>(R.id.tvText).setEclipseLine(2)
        ImageLoader.getInstance().loadImage(msg.picture, itemView.imageIv)
        itemView.imageIv.setVisibility(View.VISIBLE)
        // Content is bound a second time, after the line limit changed, so it is laid out under
        // the 2-line limit.
        itemView.contentTv.bindView(msg.content)
    }
}
