/*
 * Builds the settings menu locally rather than from a server response. loadData runs
 * parseResponseData on an IO thread with null content. parseResponseData appends a clear-cache row
 * carrying the current image cache size, then a privacy-policy row, to pageList. The second
 * runnable then marks that there are no more pages and reports success to the listener.
 */
package com.syroria.module_audited.business.home.setting

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.module_audited.R
import com.syroria.module_audited.business.home.setting.SettingMenuAdapter.Companion.MENU_TYPE_CLEAR_CACHE
import com.syroria.module_audited.business.home.setting.SettingMenuAdapter.Companion.MENU_TYPE_PRIVACY_POLICY
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class SettingDataProvider : NetworkPagingProvider<RightTitleMenuModel>() {
    override fun getApiType(): Int {
        return 1
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        listener?.onBefore()
        ThreadUtils.runIOThread(Runnable {
            parseResponseData(null)
        },Runnable {
            // The whole menu fits in one page, so paging stops after this load.
            setHaveMore(false)
            listener?.onSuccess()
        })
    }

    override fun parseResponseData(content: JSONObject?) {
        val clearCacheMenu = RightTitleMenuModel()
        clearCacheMenu.type = MENU_TYPE_CLEAR_CACHE
        clearCacheMenu.title = BaseApplication
                .get()
                .getString(R.string.audited_home_setting_menu_clear_cache)
        // The cache size string comes already formatted from ImageLoader and is shown unchanged
        // unless it is exactly "0".
        val imgCacheSize = ImageLoader.getInstance().imgCacheSize
        // a bare "0" carries no unit, so the byte unit is appended
        val formatStr = if(imgCacheSize != "0") imgCacheSize else imgCacheSize+"B"
        clearCacheMenu.rightTitle = formatStr
        // Added first, so the clear-cache row sits at position 0 and the privacy row at position
        // 1.
        pageList.add(clearCacheMenu)
        val privacyPolicyMenu = RightTitleMenuModel()
        privacyPolicyMenu.type = MENU_TYPE_PRIVACY_POLICY
        privacyPolicyMenu.title = BaseApplication
                .get()
                .getString(R.string.audited_home_setting_menu_privacy_policy)
        pageList.add(privacyPolicyMenu)
    }

    /**
     * No header model comes before the menu rows.
     */
    override fun getFirstPageModel(): PagingItem? = null

}
