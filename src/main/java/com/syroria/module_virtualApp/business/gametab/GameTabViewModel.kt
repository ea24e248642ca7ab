/*
 * Exposes the sidebar tabs of the last successful category load as LiveData, and forwards tab
 * selection to GameTabRepository.
 */
package com.syroria.module_virtualApp.business.gametab

import android.arch.lifecycle.MutableLiveData
import app.gamedetail.SidebarItem
import com.syroria.lib_support.page.net.PageNetRepoViewModel

class GameTabViewModel : PageNetRepoViewModel<ArrayList<SidebarItem>, GameTabRepository>() {
    override var dataRepository = GameTabRepository()

    val tabsViewModel: MutableLiveData<ArrayList<SidebarItem>> by lazy {
        MutableLiveData<ArrayList<SidebarItem>>()
    }

    fun setLoadTag(id: Int, name: String, hideBar: Int) {
        dataRepository.setLoadTag(id, name, hideBar)
    }

    override fun onLoadSuccess() {
        // Tabs are published before the base success handling runs. The LiveData holds the
        // provider's own list object, which the next parse clears and refills.
        tabsViewModel.value = dataRepository.pageNetDataProvider.tabs
        super.onLoadSuccess()
    }

}
