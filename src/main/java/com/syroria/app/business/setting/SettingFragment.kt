/*
 * Hosts the settings screen, which has a paged menu list from the view model, a footer and a login
 * button controller. onCreate starts the load and logs an exposure event; initView wires the
 * adapter, the layout manager, the footer and the login controller; onItemClick dispatches on each
 * row's numeric type. The types 0, 1, 3, 4 and 5 handled here match the ones SettingDataProvider
 * assigns. Some actions change a row's model and rebind only that row's holder instead of
 * reloading the list.
 */
package com.syroria.app.business.setting

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.syroria.app.R
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.controllers.PagingFragment
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_upgrade.AppUpgradeController
import com.syroria.lib_utils.utils.ClipboardUtils
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.RecyclerViewHolder
import com.framework.config.Config
import com.framework.config.ConfigValueType
import com.framework.utils.UMengEventUtils
import app.gamedetail.Router

class SettingFragment : PagingFragment<SettingViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<PagingItem, RecyclerViewHolder> {

    override var adapter: PagingAdapter<PagingItem, RecyclerViewHolder> = MenuAdapter()

    private lateinit var footerHolder: com.syroria.app.business.setting.SettingFooterHolder
    private lateinit var settingRootLogin: com.syroria.app.business.setting.SettingLoginController

    override fun getLayoutID(): Int = R.layout.app_setting_fragment

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.title = getString(R.string.app_setting_title)
        pageDataViewModel.initLoad()
        // Reads the provider's isHasNewVersion field, not the row, so the logged value is whatever
        // the flag held before loading (false unless set elsewhere).
        UMengEventUtils.onEvent("setting_exposure", "new_version", if (pageDataViewModel.getDataProvider().isHasNewVersion) "有更新" else "无更新")
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener(this)
        recycleView?.adapter = adapter

        val manager = LinearLayoutManager(this.activity)
        recycleView?.layoutManager = manager

        // The non-null assertion throws if the list view is missing, so this must run after
        // super.initView has set recycleView.
        this.footerHolder = com.syroria.app.business.setting.SettingFooterHolder(recycleView!!)
        // The footer is bound once here at setup, so whether the developer panel is bound depends
        // on develop mode at the time the view is created.
        footerHolder.viewHolder.onBindViewHolder(null, 0)
        adapter.setFooterView(footerHolder.viewHolder)
        // The login controller is created only when contentView exists; otherwise settingRootLogin
        // stays uninitialized.
        contentView?.let {
            settingRootLogin = com.syroria.app.business.setting.SettingLoginController(it)
            settingRootLogin.initView()
        }
    }

    override fun onItemClick(viewHolder: RecyclerViewHolder, data: PagingItem, position: Int) {
        // A smart cast that throws ClassCastException if a row is not a MenuModelBase; after it,
        // data.type is available.
        data as MenuModelBase
        val itemType = data.type
        when (itemType) {
            0 -> {
                UMengEventUtils.onEvent("setting_choose", "result", "清理缓存")
                //清理缓存
                ThreadUtils.runIOThread(ClearImageCacheRunnable, Runnable {
                    ToastUtils.showToast(this.context?.getString(R.string.app_setting_menu_clear_cache_suc), this.context)
                    (data as MenuModel).rightTitle = "0B"
                    viewHolder.onBindViewHolder(data, position)
                })
            }
            1 -> {
                UMengEventUtils.onEvent("setting_choose", "result", "检查更新")
                //检查更新
                val autoUpgradeController = AppUpgradeController()
                autoUpgradeController.checkLatestUpgrade(baseActivity as Activity)
                autoUpgradeController.setAppUpgradeListener(object : AppUpgradeController.UpgradeResultListener {
                    override fun onCheckResult(upgradeKind: String, hasUpgrade: Boolean, isForce: Boolean) {
                        // The flag on this row is cleared and the row rebound only when the result
                        // kind is "latest", an upgrade exists and it is not forced; other results
                        // leave the row unchanged.
                        if ("latest" == upgradeKind && hasUpgrade && !isForce) {
                            (data as MenuModelCheckUpgrade).isHasNewVersion = false
                            viewHolder.onBindViewHolder(data, position)
                        }
                    }
                })
            }
            3 -> {
                UMengEventUtils.onEvent("setting_choose", "result", "查看关于我们")
                //关于我们
                val aboutUrl = Config.getValue(ConfigValueType.String, "about", "") as String
                Router.getInstance().build("/web/detail")
                        .withString("url", aboutUrl)
                        .navigation()
            }
            4 -> {
                UMengEventUtils.onEvent("setting_choose", "result", "查看隐私协议")
                //隐私协议
                val privacyUrl = Config.getValue(ConfigValueType.String, "privacy", "") as String
                Router.getInstance().build("/web/detail")
                        .withString("url", privacyUrl)
                        .navigation()
            }
            5 -> {
                UMengEventUtils.onEvent("setting_choose", "result", " 复制udid")
                //复制udid
                val udid = (data as MenuModelUniqueCode).uniqueCode
                ClipboardUtils.copy2clipboard(this.context, udid)
                var copyTip = this.context?.getResources()?.getString(R.string.app_copy_success)
                ToastUtils.showToast(copyTip, this.context)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A singleton object, so the same runnable instance is reused for every clear request.
     */
    private object ClearImageCacheRunnable : Runnable {
        override fun run() {
            //清理缓存
            ImageLoader.getInstance().clearImgCache()
        }
    }

}
