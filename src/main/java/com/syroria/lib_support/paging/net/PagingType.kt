/*
 * Integer constants for the kinds of paging load: unknown, cache, automatic or manual.
 */
package com.syroria.lib_support.paging.net

object PagingType {
    const val type_unknown = 0
    const val type_cache = 1
    const val type_auto = 2
    const val type_manual = 3
}
