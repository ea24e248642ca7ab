/*
 * Shows the paged list of system messages and handles taps on them. The view model starts loading
 * in onCreate, while initView wires the adapter, its click listener and a vertical linear layout
 * onto the recycler view. A tap opens the message's jump route when the navigator accepts it, and
 * shows a toast when the route is set but not accepted. It also marks an unread message as read in
 * storage and in its row.
 */
package com.syroria.app.business.systemMsg.controllers

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import app.gamedetail.RouteNavigator
import app.gamedetail.SystemMessage
import app.gamedetail.SystemMessageAdapter
import app.gamedetail.TextMessageViewHolder
import com.syroria.app.R
import com.syroria.app.business.systemMsg.manager.SystemMessageChangeManager
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder

class SystemMessageFragment :
    PagingFragment<SystemMessageViewModel>(),
    BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {

    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = SystemMessageAdapter()

    override fun initView() {
        super.initView()

        adapter.setOnItemClickListener(this)

        recycleView?.adapter = adapter

        val mLayoutManager = LinearLayoutManager(activity)
        recycleView?.layoutManager = mLayoutManager

        SystemMessageChangeManager.getInstance().notifyChange(true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first load starts once per fragment instance, in onCreate rather than in initView.
        pageDataViewModel.initLoad()
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        if (data is SystemMessage) {
            if (RouteNavigator.isRouteValid(data.jump)) {
                RouteNavigator.navigation(data.jump)
            } else if (!TextUtils.isEmpty(data.jump)) {
                ToastUtils.showToast(context?.getString(R.string.app_system_message_not_support), context)
            }
            // Read messages are skipped, so each message is written once; the cast requires the
            // tapped row's holder to be a TextMessageViewHolder.
            if (!data.read) {
                pageDataViewModel.setRead(data)
                (viewHolder as TextMessageViewHolder).setRead()
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.app_system_message_fragment
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
