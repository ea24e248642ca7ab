/*
 * Page base holding a lateinit viewModel that must be set before use.
 */
package com.syroria.lib_support.page

/**
 * 页面基类
 *
 */
abstract class PageBase:PageContent {

    lateinit var viewModel: PageDataRepoViewModel<*,*>

    override fun getEmptyTip(): String {
        return super.getEmptyTip()
    }


}
