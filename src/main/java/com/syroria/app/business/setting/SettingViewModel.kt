package com.syroria.app.business.setting

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingViewModel

/**
 * The settings menu's view model: its one page comes from SettingDataProvider, which the fragment
 * reads back through getDataProvider.
 */
class SettingViewModel : NetworkPagingViewModel<PagingItem>() {

    private val settingDataProvider = SettingDataProvider()

    override val networkPagingDataProvider: NetworkPagingProvider<PagingItem> = settingDataProvider

    fun getDataProvider(): SettingDataProvider = settingDataProvider
}
