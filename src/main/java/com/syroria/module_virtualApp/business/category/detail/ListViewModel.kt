/*
 * Paging view model whose data repository is a CategoryPagingConfig, created per instance and
 * replaceable through the overridden property.
 */
package com.syroria.module_virtualApp.business.category.detail

import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew

open class ListViewModel : NetworkPagingViewModelNew<CategoryPagingConfig>() {
    private var repository = CategoryPagingConfig()

    override var dataRepository: CategoryPagingConfig
        get() = this.repository
        set(repository) {
            this.repository = repository
        }
}
