/*
 * Keeps the models in an ArrayList and implements the parent's storage methods on it, adding
 * replaceAll for swapping in a whole list.
 */
package com.syroria.lib_widget.recycleView

open class DataListAdapter<T, VH:BaseViewHolder> : BaseMultiTypeAdapter<T, VH>() {
    val data: ArrayList<T> = ArrayList()

    fun replaceAll(elem: List<T>?) {
        if (elem == null) {
            return
        }
        // Equal content skips the copy, and passing data itself avoids clearing the source before
        // copying; the refresh still runs.
        if (data != elem) {
            data.clear()
            data.addAll(elem)
        }
        notifyDataSetChanged()
    }


    override fun addItem(model: T) {
        data.add(model)
    }

    override fun removeItem(model: T) {
        data.remove(model)
    }

    override fun getItem(position: Int): T?  = data[position]

    override fun getItemsCount(): Int = data.size

    override fun getItemPosition(model: T): Int =  data.indexOf(model)
}
