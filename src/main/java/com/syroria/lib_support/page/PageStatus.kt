/*
 * Pairs a page load status code with an optional message; the companion constants give the codes,
 * from initial and loading through network or server failure, empty and success.
 */
package com.syroria.lib_support.page

/**
 * Both fields are var, so equals and hashCode follow any later change to them.
 */
data class PageStatus(
        var status:Int,
        var msg:String?) {
    companion object {
        /**
         * 初始化状态
         */
        const val PAGE_STATUS_INIT      =   0
        /**
         * 加载中状态
         */
        const val PAGE_STATUS_LOADING   =   1
        /**
         * 数据加载失败（网络问题）
         */
        const val PAGE_STATUS_FAIL_NETWORK = 2
        /**
         * 数据源处理失败，比如服务器返回出来的状态是error
         */
        const val PAGE_STATUS_FAIL_SERVER = 3
        /**
         * 数据为空
         */
        const val PAGE_STATUS_EMPTY = 4
        /**
         * 数据加载成功
         */
        const val PAGE_STATUS_SUCCESS = 5
    }
}
