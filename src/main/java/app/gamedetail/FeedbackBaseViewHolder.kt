/*
 * Base for the feedback chat rows: its own onBindViewHolder does nothing, so subclasses bind the
 * content, while setShowDate shows or hides the row's time label. setShowDate casts the holder's
 * data to FeedbackModel, so that data must already be a FeedbackModel or the cast throws.
 */
package app.gamedetail

import android.view.View
import android.widget.TextView
import com.syroria.app.R
import com.syroria.lib_utils.utils.TimeUtils
import com.syroria.lib_widget.recycleView.BaseViewHolder

/**
 * @description 反馈 基类
 */
abstract class FeedbackBaseViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    override fun onBindViewHolder(model: Any?, position: Int) {
    }

    /**
     * 设置是否显示聊天时间
     * @param isShow Boolean
     */
    fun setShowDate(isShow: Boolean) {

        val itemView = this.itemView

        // When hidden, the text is cleared as well, so a reused row does not keep the time of an
        // earlier message.
        if (isShow) {
            itemView.findViewById<TextView>(R.id.timeTv).text =
                TimeUtils.formatDate4Chat((data as FeedbackModel).time)
            itemView.findViewById<TextView>(R.id.timeTv).visibility = View.VISIBLE
        } else{
            itemView.findViewById<TextView>(R.id.timeTv).text = ""
            itemView.findViewById<TextView>(R.id.timeTv).visibility = View.GONE
        }

    }

}
