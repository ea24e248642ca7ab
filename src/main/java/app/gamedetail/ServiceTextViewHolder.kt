/*
 * Binds a support text message with its avatar, nick and content. The contact prompt is shown only
 * when showContact is true and no contact is stored in Config under FEEDBACK_CONTACT. hideContact
 * hides that prompt directly, without rebinding the row.
 */
package app.gamedetail

import android.view.View
import android.widget.TextView
import com.syroria.app.R
import com.syroria.app.business.feedback.config.ConfigKeys
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.CircleImageView
import com.framework.config.Config

class ServiceTextViewHolder(itemView: View?) : FeedbackBaseViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {
        super.onBindViewHolder(model, position)
        val dataModel = model as CsTextModel
        val itemView = this.itemView
        ImageLoader.getInstance().loadImage(
            dataModel.icon, itemView.findViewById<CircleImageView>(R.id.iconIv)
        )
        itemView.findViewById<TextView>(R.id.nickTv).setText(dataModel.nick)
        itemView.findViewById<TextView>(R.id.contentTv).setText(dataModel.content)


        // A missing or blank stored contact counts as none; for example, showContact true with an
        // empty stored string shows the prompt.
        if (dataModel.showContact &&
            Config.getValue<CharSequence?>(ConfigKeys.FEEDBACK_CONTACT).isNullOrBlank()
        ) {
            itemView.findViewById<TextView>(R.id.contactsTv).visibility=View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.contactsTv).visibility=View.GONE
        }
    }
    fun hideContact(){
        itemView.findViewById<TextView>(R.id.contactsTv).visibility=View.GONE
    }
}
