/*
 * Builds the fixed list of settings menu rows locally rather than fetching a page. loadData runs
 * parseResponseData with no JSON on an IO thread; the second runnable given to
 * ThreadUtils.runIOThread then reports that there are no more pages and notifies the listener.
 * Each row gets a numeric type (0, 1, 3, 4, 5) that SettingFragment.onItemClick switches on, so
 * the two must change together. isHasNewVersion has to be set before loading, because its value is
 * copied into the upgrade row when the list is built.
 */
package com.syroria.app.business.setting

import com.syroria.app.R
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_utils.utils.ThreadUtils
import com.framework.manager.udid.UdidManager
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class SettingDataProvider : NetworkPagingProvider<PagingItem>() {

    var isHasNewVersion = false

    override fun loadData(listener: ILoadPageEventListener?) {
        listener?.onBefore()
        ThreadUtils.runIOThread(Runnable {
            // The content argument is not read, so null is passed; every row is built from local
            // resources and singletons.
            parseResponseData(null)
        }, Runnable {
            setHaveMore(false)
            listener?.onSuccess()
        })
    }

    override fun parseResponseData(content: JSONObject?) {
        //清理图片缓存
        val clearCacheItem = MenuModel()
        clearCacheItem.type = 0
        clearCacheItem.title = BaseApplication.get().getString(R.string.app_setting_menu_clear_cache)
        var imgCacheSize = ImageLoader.getInstance().imgCacheSize
        // A size of exactly "0" gets a unit appended and shows as "0B", which is the same text the
        // fragment writes after a clear; any other string is shown as returned.
        imgCacheSize = if ("0" == imgCacheSize) "${imgCacheSize}B" else imgCacheSize
        clearCacheItem.rightTitle = imgCacheSize
        pageList.add(clearCacheItem)

        //检查更新
        val checkUpgradeItem = MenuModelCheckUpgrade()
        checkUpgradeItem.type = 1
        checkUpgradeItem.title = BaseApplication.get().getString(R.string.app_setting_menu_check_upgrade)
        checkUpgradeItem.isHasNewVersion = isHasNewVersion
        pageList.add(checkUpgradeItem)

        //关于我们
        val aboutItem = MenuModel()
        aboutItem.type = 3
        aboutItem.title = BaseApplication.get().getString(R.string.app_setting_menu_about_us)
        pageList.add(aboutItem)

        //隐私协议
        val privacy = MenuModel()
        privacy.type = 4
        privacy.title = BaseApplication.get().getString(R.string.app_setting_menu_privacy_policy)
        pageList.add(privacy)

        //unique code
        val uniqueCode = MenuModelUniqueCode()
        uniqueCode.type = 5
        uniqueCode.title = BaseApplication.get().getString(R.string.app_setting_menu_unique_code)
        // The row stores the udid read at build time, and that stored value is what the click
        // handler copies.
        uniqueCode.uniqueCode = UdidManager.getInstance().getUdid()
        pageList.add(uniqueCode)
    }

    override fun getFirstPageModel(): PagingItem? {
        return null
    }

    override fun getApiType(): Int {
        return 1
    }

}
