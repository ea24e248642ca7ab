/*
 * Binds a user's text message: the parent sets the send status indicators, then contentTv shows
 * the MeTextModel content.
 */
package app.gamedetail

import android.view.View
import android.widget.TextView
import com.syroria.app.R

class SelfTextViewHolder(itemView: View?) : SelfMessageViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {
        super.onBindViewHolder(model, position)
        val dataModel = model as MeTextModel
        itemView.findViewById<TextView>(R.id.contentTv).setText(dataModel.content)
    }

}
