/*
 * Base RecyclerView for option lists that builds its OptionAdapter during construction. Abstract
 * hooks supply the row layout and the layout manager. A subclass must extend OptionView directly
 * with a concrete model class, because that class is read from the generic superclass at runtime.
 */
package com.syroria.lib_widget.options

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import java.lang.reflect.ParameterizedType

abstract class OptionView<T : OptionModel> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val adapterInner: OptionAdapter<T>
        get() = this.adapter as OptionAdapter<T>

    /**
     * Runs inside the constructor, so the subclass hooks run before the subclass's own property
     * initializers.
     */
    init {
        this.setUpAdapter()
    }

    /**
     * The model class is taken from the subclass's generic type argument.
     */
    private fun setUpAdapter() {
        this.adapter = OptionAdapter<T>()
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val type = genericSuperclass.actualTypeArguments[0]
        adapterInner.init(configOptionViewResId(), type as Class<T>)
        configLayoutManager()
    }

    abstract fun configLayoutManager()

    abstract fun configOptionViewResId(): Int

    fun setData(elem: List<T>?) {
        adapterInner.replaceAll(elem)
    }


    fun setOnItemClickListener(listener: BaseMultiTypeAdapter.OnItemClickListener<T, OptionAdapter.OptionViewHolder>?) {
        adapterInner.setOnItemClickListener(object : BaseMultiTypeAdapter.OnItemClickListener<T, OptionAdapter.OptionViewHolder> {
            override fun onItemClick(viewHolder: OptionAdapter.OptionViewHolder, data: T, i: Int) {
                adapterInner.setChecked(viewHolder)
                // The check state toggles before the caller's listener runs; with a null listener,
                // clicks still toggle.
                listener?.onItemClick(viewHolder, data, i)
            }
        })
    }

    fun setIsSingleCheck(isSingle: Boolean) {
        adapterInner.isSingleCheck = isSingle
    }

}
