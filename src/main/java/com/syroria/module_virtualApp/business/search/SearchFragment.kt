/*
 * Runs the search page by swapping four child panes (default history, typing suggestions, results
 * and empty results) in one container: every switch first hides all pane frames, then shows one
 * and replaces its fragment only when none is found under that pane's tag. Text changes drive the
 * switch: empty text returns to the default pane, the first non-empty text opens the suggestion
 * pane, and later edits mark a SearchTimer so suggestions reload once typing pauses for
 * SEARCH_DURATION ms. Submitting from the button or the keyboard records a history entry and shows
 * a newly created result fragment, with enableTextChanged turned off meanwhile so writing the hint
 * into the box does not reopen the suggestion pane. Child fragments call the internal methods to
 * switch panes, set the text, fetch hot-search data and report the result exposure event.
 */
package com.syroria.module_virtualApp.business.search

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.controllers.PageTimer
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.SearchDefaultFragment
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager.HistoryDataManager
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel
import com.syroria.module_virtualApp.business.search.trancefragment.associate.SearchAssociateFragment
import com.syroria.module_virtualApp.business.search.trancefragment.emptyresult.SearchEmptyResultFragment
import com.syroria.module_virtualApp.business.search.trancefragment.result.SearchResultFragment
import app.gamedetail.GameListModel
import com.framework.utils.DensityUtils
import com.framework.utils.UMengEventUtils

import kotlinx.android.synthetic.main.va_search_fragment.*
import kotlinx.android.synthetic.main.va_search_fragment_toolbar.*

/**
 * 搜索页面
 */
class SearchFragment : BasePageFragment<SearchViewModel>(), TextWatcher {

    // Each pane fragment is created once per page, except resultFragment, which is replaced on
    // every search.
    val defaultFragment = SearchDefaultFragment()
    private val associateFragment = SearchAssociateFragment()
    // A var because showResultSearchFragment builds a fresh instance each time, and
    // hideAllFragments removes whichever instance is current.
    private var resultFragment = SearchResultFragment()
    private val emptyResultFragment = SearchEmptyResultFragment()
    // Created lazily on the first gated text change, then reused for the page's life.
    private var searchTimer : SearchTimer? = null
    //代表从哪里进入搜索
    var clickPlace:String?=null
    // Must be set before initView runs, since it is copied into the box's hint there; it also
    // becomes the search word when the box is submitted empty.
    var  etHint:String=""



    // The four strings are clickPlace values that label where a search started.
    companion object {
        const val KEYBOARD = "软键盘右下角搜索按钮"
        const val BUTTON = "点击搜索按钮"
        const val HISTORY = "重复进行历史搜索"
        // 仅用于数据埋点
        const val ASSOCIATE = " 联想页游戏标签"

        val TAG_SEARCH_DEFAULT: String = SearchDefaultFragment::class.java.simpleName
        val TAG_SEARCH_ASSOCIATE: String = SearchAssociateFragment::class.java.simpleName
        val TAG_SEARCH_RESULT: String = SearchResultFragment::class.java.simpleName
        val TAG_SEARCH_RESULT_EMPTY: String = SearchEmptyResultFragment::class.java.simpleName

        /**
         * Milliseconds; used both as the timer interval and as the quiet period after the last
         * keystroke.
         */
        const val SEARCH_DURATION = 500L
        const val TO_DETAIL = 3
    }

    // Gate for onTextChanged; held false while the code itself writes the box so that write does
    // not switch panes.
    private var enableTextChanged = true

    override fun initToolBar(toolBar: Toolbar) {
        // Zero insets let the inflated search toolbar layout span the full toolbar width.
        toolBar.setContentInsetsAbsolute(DensityUtils.dip2px(activity, 0f), DensityUtils.dip2px(activity, 0f))
        toolbarMiddleLayout?.visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.va_search_fragment_toolbar, toolBar)
        title = getString(R.string.va_search)
    }

    override fun onResume() {
        super.onResume()
        // Asks for the keyboard to be shown on resume while keeping the layout from resizing under
        // it.
        activity!!.window
            .setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        clSearchFragContainer?.requestFocus()
        pageDataViewModel.initLoad()
    }

    override fun initView() {
        initClickListeners()
        // The hint is set before the watcher is attached, and the watcher before the default pane
        // is shown.
        etSearch.hint = etHint
        etSearch.addTextChangedListener(this)
        etSearch.requestFocus()
        showDefaultSearchFragment()
    }

    /**
     *  初始化点击事件
     */
    private fun initClickListeners() {
        ivBack.setOnClickListener {
            /*
             *  如果是搜索结果页或无结果页，点后退会回到搜索默认页
             *  否则正常返回上一页
             */
            if (isResultFragment() || isResultEmptyFragment()) {
                loadHistoryTags()
                showDefaultSearchFragment()
                setEditTextEmpty()
            } else {
                activity?.finish()
            }
        }

        tvSearch.setOnClickListener {
            clickPlace = SearchFragment.BUTTON
            // With the gate off, setText(hint) below does not open the suggestion pane; e.g. an
            // empty box with hint "X" searches "X", shows "X" in the box and goes straight to
            // results.
            enableTextChanged = false
            val model = SearchHistoryModel()
            if (etSearch.text.toString() != "") {
                model.mSearchWord = etSearch.text.toString()
            } else {
                model.mSearchWord = etSearch.hint.toString()
                etSearch.setText(etSearch.hint)
            }
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity!!.window.decorView.windowToken, 0)
            HistoryDataManager.instance.addHistory(model)
            showResultSearchFragment()
            enableTextChanged = true
        }

        // Accepts the IME search action or any Enter key event; returning true consumes it, false
        // leaves it to default handling.
        etSearch.setOnEditorActionListener {_, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {

                clickPlace = SearchFragment.KEYBOARD
                enableTextChanged = false
                val model = SearchHistoryModel()
                if (etSearch.text.toString() != "") {
                    model.mSearchWord = etSearch.text.toString()
                } else {
                    model.mSearchWord = etSearch.hint.toString()
                    etSearch.setText(etSearch.hint)
                }
                // Same flow as the search button, except the keyboard is hidden after the result
                // pane is shown.
                HistoryDataManager.instance
                    .addHistory(model)
                showResultSearchFragment()
                enableTextChanged = true

                //隐藏键盘
                val imm1 = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm1.hideSoftInputFromWindow(activity!!.window.decorView.windowToken, 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     *  展示历史搜索Fragment
     */
    internal fun showDefaultSearchFragment() {
        hideAllFragments()
        fragment_default.visibility = View.VISIBLE
        // The transaction is committed only when no fragment is found under the tag; otherwise it
        // is dropped uncommitted.
        childFragmentManager.beginTransaction()?.run {
            if (childFragmentManager.findFragmentByTag(TAG_SEARCH_DEFAULT) == null) {
                replace(R.id.fragment_default, defaultFragment)?.commitAllowingStateLoss()
            }
        }
        // Commits run asynchronously, so a fragment committed just above is usually not added yet
        // and is skipped here.
        if (defaultFragment.isAdded) defaultFragment.loadHistoryTags()
    }

    /**
     * 展示联想页面
     */
    private fun showAssociateFragment() {
        hideAllFragments()
        defaultFragment.setMantleGone()
        fragment_associate.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()?.run {
            if (childFragmentManager.findFragmentByTag(TAG_SEARCH_ASSOCIATE) == null) {
                replace(R.id.fragment_associate, associateFragment)?.commitAllowingStateLoss()
            }
        }
        // An attached suggestion fragment is cleared, then reloaded for the current text; a newly
        // committed one is not loaded here.
        if (associateFragment.isAdded) {
            associateFragment.clearAdapterData()
            associateFragment.loadData(etSearch.text.toString())
        }
    }

    /**
     * 展示结果页面
     */
    fun showResultSearchFragment() {
        hideAllFragments()
        defaultFragment.setMantleGone()
        // hideAllFragments has just removed the previous result fragment, so a new instance is
        // attached for each search.
        resultFragment = SearchResultFragment()
        fragment_result.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()?.run {
            if (childFragmentManager.findFragmentByTag(TAG_SEARCH_RESULT) == null) {
                replace(R.id.fragment_result, resultFragment)?.commitAllowingStateLoss()
            }
        }

        // Moves focus from the text box to the container.
        setFocus()
    }

    /**
     *  展示搜索结果为空页面
     */
    internal fun showResultEmptyFragment() {
        hideAllFragments()
        defaultFragment.setMantleGone()
        fragment_result_empty.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()?.run {
            if (childFragmentManager.findFragmentByTag(TAG_SEARCH_RESULT_EMPTY) == null) {
                replace(R.id.fragment_result_empty, emptyResultFragment)?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * 隐藏所有Fragment
     */
    private fun hideAllFragments() {
        // Only the current result fragment is detached; the other panes stay attached and are
        // hidden only through their frame views' visibility.
        childFragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
        fragment_associate.visibility = View.GONE
        fragment_default.visibility = View.GONE
        fragment_result.visibility = View.GONE
        fragment_result_empty.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears input method references that point at views from this activity.
        releaseInputMethodViews(activity)
    }

    override fun getLayoutID(): Int {
        return R.layout.va_search_fragment
    }

    /**
     * TextWarcher接口中有三个抽象方法，我们需要重写onTextChanged
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Ignored while the gate is off; the timer needs the page lifecycle and content view, so
        // it is built on first use.
        if (enableTextChanged) {
            if (searchTimer == null) {
                searchTimer = SearchTimer(lifecycle, this.contentView, SEARCH_DURATION)
            }
            if (charSequence.toString() != "") {
                // E.g. typing "a" on the default pane opens suggestions for "a"; typing "ab" then
                // only marks the timer, which loads "ab" after the pause.
                if (fragment_associate.visibility == View.VISIBLE) { //搜索联想内容
                    searchTimer!!.setTextHasChanged()   //搜索框内容变化，需要重载联想数据
                    searchTimer!!.reSetLastInputTime()  //重置上次输入时间
                } else { //展示搜索联想页面
                    showAssociateFragment()
                }
            } else { //如果搜索框内容为空，返回至搜索默认页
                // Empty text, whether the user erased it or code cleared it, returns to the
                // default pane.
                defaultFragment.setMantleGone()
                showDefaultSearchFragment()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    /**
     *   展示选中搜索标签的搜索结果
     */
    fun showSearchHistoryResult(searchKey: String) {
        // setText fires onTextChanged unless a caller has turned the gate off through
        // setEnableTextChanged; showResultSearchFragment then hides any pane it opened.
        etSearch.setText(searchKey)
        showResultSearchFragment()
    }

    /**
     *  是否在展示搜索结果
     */
    internal fun isResultFragment(): Boolean {
        // Pane state is read from frame visibility, not from the fragment manager.
        return fragment_result.visibility == View.VISIBLE
    }

    /**
     *  是否在展示搜索结果为空的页面
     */
    internal fun isResultEmptyFragment(): Boolean {
        return fragment_result_empty.visibility == View.VISIBLE
    }

    /**
     *  获取历史数据并展示
     */
    internal fun loadHistoryTags() {
        // Shows the default frame without a transaction, so it relies on defaultFragment being
        // attached already.
        hideAllFragments()
        fragment_default.visibility = View.VISIBLE
        defaultFragment.loadHistoryTags()
    }

    /**
     *  清除搜索框中的内容
     */
    internal fun setEditTextEmpty() {
        etSearch.setText("")
    }

    /**
     *  设置搜索框中的内容
     */
    internal fun setEditText(string: String) {
        etSearch.setText(string)
    }

    /**
     *  设置是否可以进行搜索
     */
    internal fun setEnableTextChanged(change: Boolean) {
        enableTextChanged = change
    }

    // Inner class so run can read etSearch and associateFragment. A run within SEARCH_DURATION of
    // the last input moves lastInputTime to now; a later run loads suggestions once if the text
    // changed.
    inner class SearchTimer(
        lifecycle: Lifecycle?,
        view: View?,
        interval: Long
    ) :
        PageTimer(lifecycle, view, interval) {
        var lastInputTime: Long = System.currentTimeMillis()       // 上次输入时间
        private var textHasChanged = false            // 标记搜索框内容是否变化

        override fun run() {
            // E.g. keystroke at 0 ms and a run at 300 ms: 300 < 500, so lastInputTime becomes 300;
            // a run at 800 ms sees 500, which is not below 500, and loads.
            if (System.currentTimeMillis() - lastInputTime < SEARCH_DURATION) {
                lastInputTime = System.currentTimeMillis()
            } else if (textHasChanged) {
                associateFragment.loadData(
                    etSearch.text.toString()
                )
                // Cleared so one edit triggers at most one load.
                textHasChanged = false
            }
        }

        fun setTextHasChanged() {
            textHasChanged = true
        }

        fun reSetLastInputTime() {
            lastInputTime = System.currentTimeMillis()
        }
    }


    /**
     *  从热搜页面获取热搜数据
     */
    internal fun getDefaultHotSearchData(): ArrayList<GameListModel> {
        return defaultFragment.getProviderHotSearchData()
    }

    internal fun setFocus() {
        clSearchFragContainer.requestFocus()
    }

    /**
     * 友盟定义搜索埋点
     */
    internal fun umengEventGoToResult(text: String, amount: Int) {
        // Searches started from suggestion tags send no event; each other search sends its source,
        // the text and the result count as strings.
        if (clickPlace == ASSOCIATE) return
        val searchMap = HashMap<String, String>()
        // A null clickPlace becomes the string "null" in the map.
        searchMap["source"] = "$clickPlace"
        searchMap["content"] = text
        searchMap["amount"] = amount.toString()
        UMengEventUtils.onEvent("search_result_exposure", searchMap)
    }

    /**
     * Fix the leaking InputMethodManager
     * 清除leak
     */
    private fun releaseInputMethodViews(context: Context?) {
        if (context == null) {
            return
        }
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager == null) {
            return
        }
        // Reads each named view field of InputMethodManager by reflection and nulls it when the
        // view's context is this same activity.
        val viewsFieldNames = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        for (viewFieldName in viewsFieldNames) {
            try {
                val field = inputMethodManager.javaClass.getDeclaredField(viewFieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                val obj = field.get(inputMethodManager)
                if (obj != null && obj is View) {
                    val viewContext = obj.context
                    if (viewContext != null) {
                        // A view with a null context or a different context ends the whole loop,
                        // so the remaining fields are left as they are.
                        if (viewContext === context) {
                            field.set(inputMethodManager, null)
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }
}
