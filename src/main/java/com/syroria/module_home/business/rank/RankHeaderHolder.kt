/*
 * Inflates the rank header layout against the given RecyclerView without attaching it, and exposes
 * it through a view holder whose bind step does nothing, so the layout shows as inflated.
 */
package com.syroria.module_home.business.rank

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R

class RankHeaderHolder(recycleView: RecyclerView) {

    private var itemView: View = LayoutInflater.from(recycleView.context).inflate(R.layout.home_rank_header, recycleView, false)

    /**
     * Built on the first read of viewHolder and kept afterwards, so every read returns the same
     * holder wrapping the same itemView.
     */
    private val viewHolderDelegate: Lazy<BaseViewHolder> = lazy {
        object : BaseViewHolder(itemView) {
            override fun onBindViewHolder(model: Any?, position: Int) {

            }
        }
    }

    val viewHolder get() = viewHolderDelegate.value

}
