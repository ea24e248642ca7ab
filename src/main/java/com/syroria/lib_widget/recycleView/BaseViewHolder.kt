/*
 * Base holder that BaseMultiTypeAdapter creates, binds with a model and its data index, and
 * notifies of clicks, attachment and detachment.
 */
package com.syroria.lib_widget.recycleView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the adapter on creation; reading it earlier throws.
     */
    lateinit var adapter: BaseMultiTypeAdapter<*,*>
    open fun initView(itemView: View?) {

    }
    abstract fun onBindViewHolder(model: Any?, position: Int)
    open fun onViewAttachedToWindow(){}
    open fun onViewDetachedFromWindow(){}
    var data: Any? = null
    var context: Context? = itemView?.context
    open fun onViewClick() {}


}
