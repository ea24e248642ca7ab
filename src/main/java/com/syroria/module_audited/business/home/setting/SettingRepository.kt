/*
 * Gives the paging repository a single SettingDataProvider, created lazily on first request and
 * then reused for every later load.
 */
package com.syroria.module_audited.business.home.setting

import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingRepository

class SettingRepository : NetworkPagingRepository<RightTitleMenuModel>() {

    private val settingDataProviderLazy = lazy { SettingDataProvider() }

    override fun getNetworkPagingDataProvider(): NetworkPagingProvider<RightTitleMenuModel> {
        return getSettingDataProvider()
    }

    private fun getSettingDataProvider(): SettingDataProvider {
        return settingDataProviderLazy.value
    }
}
