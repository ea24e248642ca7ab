/*
 * Binds one system message row: icon, title, formatted time, an unread dot and expandable content
 * text. The content gets an 80 padding and an 8-line limit. The more control is then set up in one
 * of two modes, depending on whether the message has a jump target. setRead hides the unread dot
 * without a rebind.
 */
package app.gamedetail

import android.text.TextUtils
import android.view.View
import com.syroria.app.R
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.text.EclipseTextView
import kotlinx.android.synthetic.main.app_message_common_item.view.*

open class TextMessageViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    override fun onBindViewHolder(model: Any?, position: Int) {
        val msg = model as TextMessage
        ImageLoader.getInstance().loadImage(msg.icon, itemView.iconIv)
        itemView.nameTv.text = msg.name
        itemView.timeTv.text = DateUtils.formatDate2StringByInfo(itemView.context, msg.time, false)
        // Unread rows show the red dot. Read rows hide it with GONE, which also frees its space.
        itemView.redIv.visibility = if (msg.read) View.GONE else View.VISIBLE
        itemView.contentTv.findViewById<EclipseTextView>(R.id.tvText).setEclipsePadding(80f)
        itemView.contentTv.findViewById<EclipseTextView>(R.id.tvText).setEclipseLine(8)
        // With no jump target, the content toggles between expand and collapse, each with its own
        // label and icon.
        if (TextUtils.isEmpty(msg.jump)) {
            itemView.contentTv.setAlwaysShowMore(false)
            itemView.contentTv.setAlwaysHideMore(false)
            itemView.contentTv.setMoreEnable(true)
            itemView.contentTv.initViewRes(R.string.collapse, R.mipmap.app_message_text_collapse,
                    R.string.expand, R.mipmap.app_message_text_expand)
        } else {
            // With a jump target, the more control is always shown with a "more" label and icon,
            // and toggling is off.
            itemView.contentTv.setAlwaysShowMore(true)
            itemView.contentTv.setAlwaysHideMore(false)
            itemView.contentTv.setMoreEnable(false)
            itemView.contentTv.initViewRes(0, 0, R.string.app_message_content_more,
                    R.mipmap.app_message_text_more)
        }
        // Bound last, so the text is laid out with the chosen mode and resources already in place.
        itemView.contentTv.bindView(msg.content)
    }

    fun setRead() {
        itemView.redIv.visibility = android.view.View.GONE
    }
}
