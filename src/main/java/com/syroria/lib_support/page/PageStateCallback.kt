/*
 * Display switches for each page status, implemented by views such as PageView.
 */
package com.syroria.lib_support.page

interface PageStateCallback {

    fun onInit()

    fun onLoading()

    fun onFailNetwork()

    fun onFailServer(msg: String?)

    fun onEmpty(msg: String?)

    fun onSuccess()

}
