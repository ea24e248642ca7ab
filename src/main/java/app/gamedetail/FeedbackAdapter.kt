/*
 * Lists feedback messages in a paging RecyclerView adapter. The init block registers three row
 * types, each tying a model class to a layout and to a view-holder factory that attaches click
 * handlers once per created holder, and it clears the footer. Each bind runs the base binding
 * first. For FeedbackBaseViewHolder rows it then decides from the gap to the previous message
 * whether the row shows its timestamp. That rule reads currentList, so it depends on the list
 * holding FeedbackModel items in display order.
 */
package app.gamedetail

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syroria.app.R
import com.syroria.app.business.feedback.config.ConfigKeys
import com.syroria.app.business.feedback.controllers.FeedbackContactDialog
import com.syroria.lib_dialog.EditTextDialog.EditDialogListener
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.syroria.lib_support.paging.BeforePagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.KeyboardUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.framework.config.Config
import com.framework.utils.UMengEventUtils

class FeedbackAdapter<T : PagingItem, VH : BaseViewHolder> : BeforePagingAdapter<T, VH>() {

    /**
     * These values equal FeedbackModel.CS_TEXT, ME_TEXT and ME_IMAGE, the numbers the models
     * return from getType.
     */
    companion object {
        const val TYPE_TEXT_CS = 1
        const val TYPE_TEXT_ME = 2
        const val TYPE_IMAGE_ME = 3
    }

    init {
        addItemType(ItemType(TYPE_TEXT_ME, R.layout.app_feedback_item_me_text, MeTextModel::class.java, object : ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                val holder = SelfTextViewHolder(itemView)
                // Set once when the holder is created, so a recycled holder keeps this listener
                // across binds.
                itemView.findViewById<ImageView>(R.id.failedIv).setOnClickListener {
                    holder.reSend()
                }
                return holder
            }
        }))

        addItemType(ItemType(TYPE_TEXT_CS, R.layout.app_feedback_item_cs_text, CsTextModel::class.java, object : ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                val holder = ServiceTextViewHolder(itemView)
                itemView.findViewById<TextView>(R.id.contactsTv).setOnClickListener {
                    val dialog = FeedbackContactDialog(itemView.context, DialogTwoButtonTheme.Horizontal_Blue)
                    dialog.setClickListener(object : EditDialogListener {
                        override fun onLeftBtnClick() {
                            KeyboardUtils.closeKeyBoard(itemView.context)
                        }

                        override fun onRightBtnClick(content: String?) {
                            // Accepted input is either an email or digits only, at most 11
                            // characters, and a null content counts as length 0. A valid value is
                            // stored under FEEDBACK_CONTACT, the contact prompt is hidden and the
                            // dialog closes. Otherwise the dialog stays open and a toast is shown.
                            if ((RegexUtils.isNum(content) && (content?.length ?: 0) <= 11) || RegexUtils.isEmail(content)) {
                                Config.setValue(ConfigKeys.FEEDBACK_CONTACT, content)
                                holder.hideContact()
                                dialog.dismiss()
                            } else {
                                ToastUtils.showToast(R.string.feedback_contacts_error, itemView.context)
                            }
                        }
                    })
                    dialog.show()

                    UMengEventUtils.onEvent("feedback_default_contact_exposure", "source", "自动回复")
                }
                return holder
            }
        }))

        addItemType(ItemType(TYPE_IMAGE_ME, R.layout.app_feedback_item_me_image, MeImageModel::class.java, object : ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                val holder = SelfImageViewHolder(itemView)
                itemView.findViewById<ImageView>(R.id.failedIv).setOnClickListener {
                    holder.reSend()
                }
                itemView.findViewById<ImageView>(R.id.previewIv).setOnClickListener {
                    val urls = ArrayList<String>()
                    // The preview opens a one-picture list at index 0, built from the bound
                    // message's content; the cast assumes the holder's data is a MeModel.
                    urls.add((holder.data as MeModel).content)
                    Router.getInstance().build("/image/picture").withStringArrayList("pictureJson", urls).withInt("picturePosition", 0).navigation()
                }
                return holder
            }
        }))

        setFooterView(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (holder is FeedbackBaseViewHolder) {
            // Subtracts one from the adapter position to get the index into currentList that
            // shouldShowDate uses.
            val position = position - 1
            val showDate = shouldShowDate(position)
            holder.setShowDate(showDate)
        }
    }

    /**
     * Returns true for the first item, and otherwise when the current item is more than three
     * whole minutes after the previous one. Integer division truncates, so a 239000 ms gap gives
     * 239 s, then 3 min, and no date shows. A 240000 ms gap gives 4 min, and the date shows.
     */
    private fun shouldShowDate(realPosition: Int): Boolean {
        if (realPosition == 0) { // 第一条数据显示时间
            return true
        }
        if (realPosition <= currentList!!.size) {
            val current = currentList!![realPosition] as FeedbackModel
            val pre = currentList!![realPosition - 1] as FeedbackModel
            val duration = (current.time - pre.time) / 1000 / 60 // 时间差（分钟）
            if (duration <= 3) { // 超过3分钟显示时间
                return false
            }
            return true
        }
        return false
    }
}
