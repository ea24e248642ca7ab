/*
 * Settings screen built on a paging fragment. Its view model loads the menu rows, which are shown
 * in a vertical list through SettingMenuAdapter, with this fragment as the click listener.
 * onCreate sets the title and starts the first load, and initView wires the adapter, spacing and
 * layout manager. Clicking the clear-cache row wipes the image cache on an IO thread and refreshes
 * that row's text in place. Clicking the privacy row opens a web page using a configured URL.
 */
package com.syroria.module_audited.business.home.setting

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.helper.StatusBarHelper
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.OnItemClickListener
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_audited.R
import com.syroria.module_audited.business.home.setting.SettingMenuAdapter.Companion.MENU_TYPE_CLEAR_CACHE
import com.syroria.module_audited.business.home.setting.SettingMenuAdapter.Companion.MENU_TYPE_PRIVACY_POLICY
import com.framework.config.Config
import com.framework.config.ConfigValueType
import app.gamedetail.Router
import app.gamedetail.SpaceItemDecoration

class SettingFragment : PagingFragment<SettingViewModel>(), OnItemClickListener<PagingItem, BaseViewHolder> {

    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = SettingMenuAdapter<PagingItem, BaseViewHolder>()

    override fun getLayoutID(): Int = R.layout.audited_home_setting_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initToolBar later copies this same value into the toolbar's middle text view.
        title = getString(R.string.audited_home_setting_title)
        pageDataViewModel.initLoad()
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener(this)
        recycleView?.addItemDecoration(SpaceItemDecoration())
        recycleView?.adapter = adapter
        val layoutManager = LinearLayoutManager(activity)
        recycleView?.layoutManager = layoutManager
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        // The fragment may have no activity when visibility changes, so the status bar is styled
        // only while one is attached.
        if (activity != null) {
            StatusBarHelper.setStatusBarDarkStyle(activity, isVisibleToUser)
        }
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        // The cast assumes every row is a RightTitleMenuModel, the only class the adapter
        // registers; any other item would throw here.
        val itemType = (data as RightTitleMenuModel).type
        when(itemType){
            MENU_TYPE_CLEAR_CACHE->{
                ThreadUtils.runIOThread(Runnable {
                    ImageLoader.getInstance().clearImgCache()
                },Runnable {
                    ToastUtils.showToast(context?.getString(R.string.audited_home_setting_menu_clear_cache_suc),context)
                    // "0B" matches what the provider shows for an empty cache ("0" plus the byte
                    // unit). Rebinding just this holder updates the row without notifying the
                    // whole adapter.
                    data!!.rightTitle = "0B"
                    viewHolder!!.onBindViewHolder(data,position)
                })


            }
            MENU_TYPE_PRIVACY_POLICY->{
                val privacyUrl = Config.getValue(
                        ConfigValueType.String,
                        "privacy",
                        ""
                ) as String

                // Opens the web detail route, passing the configured privacy value as its url
                // extra.
                Router.getInstance().build("/web/detail").withString("url", privacyUrl).navigation()
            }

        }
    }

    override fun isSupportToolBar(): Boolean = true

    override fun initToolBar(toolBar: Toolbar) {
        toolBar.findViewById<TextView>(R.id.toolbarMiddleTitle).text = title
    }
}
