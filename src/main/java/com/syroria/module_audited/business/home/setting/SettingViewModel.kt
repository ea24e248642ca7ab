/*
 * View model for the settings screen; each instance creates its own SettingRepository to load
 * rows.
 */
package com.syroria.module_audited.business.home.setting

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

class SettingViewModel : NetworkPagingViewModelNew<SettingRepository>() {

    override var dataRepository: SettingRepository = SettingRepository()
}
