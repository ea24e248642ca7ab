/*
 * A page loader that can also supply the message shown when its data is empty.
 */
package com.syroria.lib_support.page

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.R

interface PageContent : PageLoader {

    /**
     * 数据为空的提示
     */
    fun getEmptyTip(): String {
        return BaseApplication.get().getString(R.string.page_data_empty)
    }

}
