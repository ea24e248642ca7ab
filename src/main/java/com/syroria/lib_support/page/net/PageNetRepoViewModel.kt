package com.syroria.lib_support.page.net

import com.syroria.lib_support.page.PageDataRepoViewModel

/**
 * 网络请求式的页面
 */
abstract class PageNetRepoViewModel<M,Repository:PageNetRepository<*>>
    :PageDataRepoViewModel<M,Repository>()
