/*
 * Holds a paging state code with an optional message; codes 5 to 8 mirror loading, success, fail
 * and end for the BEFORE direction.
 */
package com.syroria.lib_support.paging

data class PagingStatus(var status: Int, var msg: String?) {
    companion object {
        const val PAGING_STATUS_INIT = 0
        const val PAGING_STATUS_LOADING = 1
        const val PAGING_STATUS_SUCCESS = 2
        const val PAGING_STATUS_FAIL = 3
        const val PAGING_STATUS_END = 4
        const val PAGING_BEFORE_STATUS_LOADING = 5
        const val PAGING_BEFORE_STATUS_SUCCESS = 6
        const val PAGING_BEFORE_STATUS_FAIL = 7
        const val PAGING_BEFORE_STATUS_END = 8
    }
}
