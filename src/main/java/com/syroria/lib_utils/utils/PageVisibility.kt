/*
 * Contract that lets a page report whether it is currently visible.
 */
package com.syroria.lib_utils.utils

/**
 * 功能：判断当前页面是否在前后台
 * */
interface PageVisibility {
    val pageVisible: Boolean
}
