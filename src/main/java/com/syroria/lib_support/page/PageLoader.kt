/*
 * One data source, loaded by PageViewModel; the page counts as empty only when every loader is.
 */
package com.syroria.lib_support.page

interface PageLoader {
    fun load()
    fun isEmpty(): Boolean
}
