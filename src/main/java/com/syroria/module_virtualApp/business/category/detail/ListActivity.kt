/*
 * Routed screen that receives a category id through ARouter injection and hosts one
 * CategoryDetailFragment under a fixed title.
 */
package com.syroria.module_virtualApp.business.category.detail

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.module_virtualApp.R

@Route(path = "/virtualApp/categoryDetail")
class ListActivity : BaseActivity() {

    @Autowired(name = "categoryId")
    @JvmField
    var id: String = ""

    private var listFragment: CategoryDetailFragment = CategoryDetailFragment()

    override fun getMainFragment(): SupportFragment? {

        // The id is copied when the base activity asks for the fragment, so injection must already
        // have filled it; otherwise the fragment gets an empty string.
        listFragment.id = id
        return listFragment
    }

    override fun configTitle(): CharSequence? {
        return getString(R.string.va_category_detail)
    }

}
