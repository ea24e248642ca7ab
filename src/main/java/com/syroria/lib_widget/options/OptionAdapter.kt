/*
 * Adapts a list of OptionModel items into rows built around one CheckBox, with optional
 * single-choice behavior. init must run before binding, because it registers the row layout and
 * the model class. A click leads to setChecked, which flips model flags. In single-check mode it
 * also remembers the last checked model, so that model is flipped back when another is chosen.
 */
package com.syroria.lib_widget.options

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import com.syroria.lib_widget.R
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter

open class OptionAdapter<T : OptionModel> : DataListAdapter<T, OptionAdapter.OptionViewHolder>() {
    private var checkedHolder: OptionViewHolder? = null
    private var checkedModel: OptionModel? = null
    var isSingleCheck = false

    /**
     * Registers the only item type, with type id 0; a zero layout id is rejected by throwing.
     */
    fun init(optionViewResId: Int, modelType: Class<T>) {
        if (optionViewResId == 0) {
            throw Exception("Item样式资源不可为空")
        }
        addItemType(BaseMultiTypeAdapter.ItemType(0, optionViewResId, modelType, ItemViewCreator()))
    }

    fun setChecked(viewHolder: OptionViewHolder) {
        viewHolder.setChecked()
        if (isSingleCheck) {
            // Flips rather than clears the previous choice: with A checked, choosing B sets A to
            // false and B to true.
            checkedModel?.let { it.isChecked = !it.isChecked }
            checkedModel = viewHolder.data as OptionModel?
            checkedHolder = viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // In single-check mode with nothing chosen yet, binding the first row checks it, so one
        // option starts selected.
        if (position == 0 && isSingleCheck && checkedModel == null) {
            setChecked(holder as OptionViewHolder)
        }
    }

    class OptionViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        private lateinit var checkBox: CheckBox

        override fun initView(itemView: View?) {
            checkBox = itemView?.findViewById(R.id.optionItemCb)
                ?: throw Exception("option tv id mush be optionItemTv and CheckBox")
        }

        override fun onBindViewHolder(model: Any?, position: Int) {
            val optionModel = model as OptionModel?
            checkBox.text = optionModel?.name
            checkBox.isChecked = optionModel?.isChecked == true
            // A row with an empty name is still shown but disabled.
            checkBox.isEnabled = !TextUtils.isEmpty(optionModel?.name)
        }

        /**
         * Changes only the model flag; the CheckBox shows the new state when the row is bound
         * again.
         */
        fun setChecked() {
            data?.run {
                (this as OptionModel).isChecked = !this.isChecked
            }
        }
    }

    private class ItemViewCreator : BaseMultiTypeAdapter.ViewHolderCreator {

        override fun create(itemView: View): BaseViewHolder {
            return OptionViewHolder(itemView)
        }
    }
}
