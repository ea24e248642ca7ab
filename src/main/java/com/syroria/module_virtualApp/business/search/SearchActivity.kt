/*
 * Hosts the search screen at route /virtualApp/search as a single SearchFragment, created once and
 * given the injected hint. When a result or empty-result page is showing, a back press returns to
 * the default history view instead of closing the screen. A touch-down outside the focused
 * EditText hides the keyboard before the touch is dispatched as usual.
 */
package com.syroria.module_virtualApp.business.search

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager.HistoryDataManager

@Route(path = "/virtualApp/search")
class SearchActivity : BaseActivity() {

    private var searchFragment: SearchFragment? = null

    /**
     * Filled from the "searchHint" intent extra by the injector in SearchActivityAutowired.kt, and
     * stays empty when that extra is absent.
     */
    @Autowired(name = "searchHint")
    @JvmField
    var etHint: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation. The same HistoryDataManager instance is read by
        // SearchHistoryProvider and written when the associate fragment's items are clicked.
        HistoryDataManager.instance.init()
    }

    /**
     * Creates the fragment only on the first call and reuses it afterwards, but copies the hint
     * into it on every call.
     */
    override fun getMainFragment(): SupportFragment? {
        if (null == searchFragment) {
            searchFragment = SearchFragment()
        }
        if (null == etHint) {
            searchFragment?.etHint = "ceshi"
        } else {
            searchFragment?.etHint = etHint
        }
        return searchFragment
    }

    override fun configTitle(): CharSequence? {
        return null
    }

    override fun onBackPressed() {
        // On a result or empty-result page, back resets the screen in this order: reload the
        // history tags, show the default fragment, then clear the search box. Otherwise the
        // activity handles back normally.
        if (searchFragment!!.isResultFragment() || searchFragment!!.isResultEmptyFragment()) {
            searchFragment!!.loadHistoryTags()
            searchFragment!!.showDefaultSearchFragment()
            searchFragment!!.setEditTextEmpty()
        } else {
            super.onBackPressed()
        }
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the raw event position with the view's rectangle in the window, edges excluded. For
     * example, a view at (40, 200) sized 300x60 counts x strictly between 40 and 340 and y
     * strictly between 200 and 260 as inside, so a touch at (100, 230) returns false. Returns
     * false whenever focus is not an EditText, including when nothing has focus.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            val insideX = event.x > left && event.x < right
            val insideY = event.y > top && event.y < bottom
            return !(insideX && insideY)
        }
        return false
    }

    /**
     * Does nothing without a window token. After hiding the keyboard it calls the fragment's
     * setFocus.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
            searchFragment?.setFocus()
        }
    }
}
