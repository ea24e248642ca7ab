/*
 * Binds a GameZoneModel to a horizontal zone list that snaps one page at a time. initView sets up
 * the adapter, the horizontal layout manager and a PagerSnapHelper on the same RecyclerView. Bind
 * replaces the adapter's data with the zone list unless the model equals the data already held.
 */
package com.syroria.module_home.business.index.gameZone

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R

open class GameZoneViewHolder(itemView: View?) : BaseViewHolder(itemView) {

    /**
     * One adapter per holder, set once in initView and refilled on each bind.
     */
    private val zoneAdapter = GameZoneAdapter()
    override fun onBindViewHolder(model: Any?, position: Int) {

        val mIndexGameZoneModel = model as GameZoneModel
        if (mIndexGameZoneModel == data) {
            return
        }
        zoneAdapter.replaceAll(mIndexGameZoneModel.zoneList)


    }

    override fun initView(itemView: View?) {
        super.initView(itemView)

        itemView?.findViewById<RecyclerView>(R.id.rvGameZone)?.apply {
            adapter = zoneAdapter
        }

        val mLayoutManager = LinearLayoutManager(itemView?.context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        itemView?.findViewById<RecyclerView>(R.id.rvGameZone)?.apply {
            layoutManager = mLayoutManager
        }

        itemView?.findViewById<RecyclerView>(R.id.rvGameZone)?.apply {
            // Clearing onFlingListener first is needed because attachToRecyclerView throws
            // IllegalStateException when a fling listener is already set.
            this.onFlingListener = null
        }



        PagerSnapHelper().attachToRecyclerView(itemView?.findViewById(R.id.rvGameZone))



    }

}
