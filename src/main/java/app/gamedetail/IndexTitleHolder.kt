/*
 * Binds a section header row: it sets the title, shows a formatted subtitle only when one exists,
 * and, when the model's gameNumber is non-zero, builds a count label in three colored segments and
 * shows the "more" row. Otherwise it hides that row. Every view is looked up from itemView on each
 * bind, and the model must be an IndexTitleModel or the cast throws.
 */
package app.gamedetail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R

class IndexTitleHolder(itemView: View?) : BaseViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {
        val titleModel = model as IndexTitleModel

        (itemView.findViewById<BaseTextView>(R.id.titleTv))?.text = titleModel.title
        // The subtitle is passed through a format string resource; a null subtitle hides the view
        // with GONE, so it takes no space.
        if (titleModel.subTitle != null) {
            itemView.findViewById<TextView>(R.id.subTitleTv)?.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.subTitleTv)?.text = itemView.context
                    ?.getString(R.string.home_index_group_sub_title, titleModel.subTitle)
        } else {
            itemView.findViewById<TextView>(R.id.subTitleTv)?.visibility = View.GONE
        }

        // Any non-zero count, negative included, shows the row with the label; only zero hides it.
        if (titleModel.gameNumber != 0) {
            val tipString: String = itemView.context.getString(R.string.home_index_all)
            val spannableString = SpannableStringBuilder(tipString)
            var colorSpan = ForegroundColorSpan(itemView.context.resources.getColor(R.color.yw_6B6B6B))
            // Ranges come from string lengths. With a prefix of length 2 and gameNumber 35, gray
            // covers 0..2 and orange covers the number at 2..4. The last gray span starts at 2 + 2
            // = 4 and runs to the end. SPAN_EXCLUSIVE_INCLUSIVE lets a span's end grow when text
            // is appended right after it, so earlier spans also stretch over later segments.
            spannableString.setSpan(
                    colorSpan,
                    0,
                    itemView.context.getString(R.string.home_index_all).length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.append(titleModel.gameNumber.toString())
            colorSpan = ForegroundColorSpan(itemView.context.resources.getColor(R.color.yw_ff790d))
            spannableString.setSpan(
                    colorSpan,
                    itemView.context.getString(R.string.home_index_all).length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.append(itemView.context.getString(R.string.home_index_kind))
            colorSpan = ForegroundColorSpan(itemView.context.resources.getColor(R.color.yw_6B6B6B))
            spannableString.setSpan(
                    colorSpan,
                    itemView.context.getString(R.string.home_index_all).length + titleModel.gameNumber.toString().length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            itemView.findViewById<TextView>(R.id.tvGameNum).text = spannableString
            itemView.findViewById<LinearLayout>(R.id.recentPlayTitleMore).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.recentPlayTitleMore).visibility = View.GONE
        }
    }
}
