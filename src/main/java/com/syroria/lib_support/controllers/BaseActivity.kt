/*
 * Hosts one main fragment in a container and sets up the status bar, window background, analytics
 * and page visibility around it. onCreate runs a fixed order: orientation fix and router injection
 * before super, then subclass initData, status-bar setup, layout inflation and the main fragment
 * transaction. Subclasses customise it through open config methods for layout, window color,
 * title, status-bar style and main fragment. Child LifeCycleFragments report visibility to
 * onChildFragmentVisible, which passes it to listeners added with addFragmentVisible. A
 * soft-keyboard layout listener is attached once content exists and the window uses adjust-resize.
 */
package com.syroria.lib_support.controllers

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.AndroidRuntimeException
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.syroria.lib_support.R
import com.syroria.lib_support.helper.StatusBarHelper
import com.syroria.lib_support.helper.WindowHelper
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.PageVisibility
import com.framework.config.Config
import com.framework.config.ConfigValueType
import com.umeng.analytics.MobclickAgent
import app.gamedetail.Router

open class BaseActivity : AppCompatActivity(), PageVisibility {
    /**
     * Set once setContentView has installed content; before that, window-attribute changes do not
     * try to attach the keyboard listener.
     */
    private var mContentChanged: Boolean = false
    /**
     * Non-null once the keyboard listener is attached, so it is attached at most once per
     * activity.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var mPageVisible: Boolean = false
    override val pageVisible: Boolean
        get() = mPageVisible
    /**
     * Last applied style, so setStatusBarDarkStyle can skip calls that would not change anything.
     */
    private var statusBarDarkStyle: Boolean = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getMainFragment is called afresh here, so the intent goes to whatever instance that call
        // returns.
        getMainFragment()?.onNewIntent(intent)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so orientation handling and router injection are in place
        // before the framework restores saved state.
        ActivityUtils.fixOrientation(this)
        Router.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Runs before the layout and fragment are created, so subclasses can prepare fields that
        // getLayoutID or getMainFragment read.
        initData()
        StatusBarHelper.expandLayoutContentToStatusBar(this)
        statusBarDarkStyle = configStatusBarDarkStyle()
        StatusBarHelper.setStatusBarDarkStyle(this, statusBarDarkStyle)
        StatusBarHelper.fitsNavigationBar(this)

        // The layout must contain R.id.fragmentContainer, since startMainFragment replaces into
        // that id right after.
        setContentView(getLayoutID())
        startMainFragment()
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, configWindowColor()))
        // Defaults to false when the key is missing; onResume and onPause send analytics only when
        // this is true.
        protocolAgreed = Config.getValue(ConfigValueType.Boolean, protocolAgreeKey, false) as Boolean
    }

    /**
     * Does nothing when getMainFragment returns null; the title is set after the transaction so
     * setTitle can forward it to the fragment.
     */
    fun startMainFragment() {
        getMainFragment()?.let {
            startFragment(it, R.id.fragmentContainer)
            if (!TextUtils.isEmpty(configTitle())) {
                title = configTitle()
            }
        }
    }

    open fun getMainFragment(): SupportFragment? = null

    open fun configWindowColor(): Int = R.color.yw_ffffff

    open fun initData() {

    }

    interface FragmentVisibleListener {
        fun onVisible(fragment: LifeCycleFragment)
    }


    private var fragmentVisibleListeners: ArrayList<FragmentVisibleListener>? = null

    /**
     * Listeners run in registration order; with none registered the list is still null and nothing
     * happens.
     */
    fun onChildFragmentVisible(fragment: LifeCycleFragment) {
        fragmentVisibleListeners?.forEach {
            it.onVisible(fragment)
        }
    }

    open fun setStatusBarDarkStyle(isStatusBarDarkStyle: Boolean) {
        if (statusBarDarkStyle != isStatusBarDarkStyle) {
            statusBarDarkStyle = isStatusBarDarkStyle
            StatusBarHelper.setStatusBarDarkStyle(this, isStatusBarDarkStyle)
        }
    }

    open fun configStatusBarDarkStyle(): Boolean = true

    open fun configTitle(): CharSequence? = null

    open fun getLayoutID(): Int {
        return R.layout.support_layout_activity
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        getMainFragment()?.title = title
    }

    /**
     * Replaces whatever is in containerId, tagged by default with the fragment's toString.
     * commitAllowingStateLoss avoids the exception a commit after state saving would throw, and
     * executePendingTransactions makes the replacement finish before this returns.
     */
    open fun startFragment(fragment: Fragment?, containerId: Int, args: Bundle? = null, tag: String = fragment.toString()) {
        requireNotNull(fragment) { "fragment should not be null" }
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    private val protocolAgreeKey = "protocol_agree"
    private var protocolAgreed = true

    override fun onResume() {
        super.onResume()
        if (protocolAgreed) {
            MobclickAgent.onPageStart(javaClass.name)
            MobclickAgent.onResume(this)
        }
        mPageVisible = true
    }

    override fun onPause() {
        super.onPause()
        if (protocolAgreed) {
            MobclickAgent.onPageEnd(javaClass.name)
            MobclickAgent.onPause(this)
        }
        mPageVisible = false
    }

    /**
     * Called when setContentView installs content, the earliest point the keyboard listener is
     * attached.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        mContentChanged = true
        attachKeyboardListener()
    }

    /**
     * The soft input mode can change after content is set, so attachment is retried on each
     * attribute change once content exists.
     */
    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        super.onWindowAttributesChanged(params)
        if (mContentChanged) {
            attachKeyboardListener()
        }
    }

    /**
     * Attaches only if not yet attached, the mode is adjust-resize and the API level is KitKat or
     * higher.
     */
    private fun attachKeyboardListener() {
        if (mOnGlobalLayoutListener == null && isAdjustResize()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mOnGlobalLayoutListener = WindowHelper.resolveHeightOnKeyboardShow(this)
            }
        }
    }

    /**
     * Compares the whole softInputMode, so adjust-resize combined with a state flag such as
     * stateHidden does not match.
     */
    @Suppress("DEPRECATION")
    private fun isAdjustResize(): Boolean = window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * The list is created on first use; duplicates are kept and there is no way to remove a
     * listener.
     */
    fun addFragmentVisible(listener: FragmentVisibleListener) {
        if (fragmentVisibleListeners == null) {
            fragmentVisibleListeners = arrayListOf()
        }
        fragmentVisibleListeners!!.add(listener)
    }

    // Retries with FLAG_ACTIVITY_NEW_TASK when the context demands a new task
    override fun startActivity(intent: Intent?, options: Bundle?) {
        try {
            super.startActivity(intent, options)
        } catch (e: AndroidRuntimeException) {
            // Matches on the exception's text; any other AndroidRuntimeException is rethrown
            // unchanged.
            if (e.toString().contains("requires the FLAG_ACTIVITY_NEW_TASK")) {
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                super.startActivity(intent, options)
            } else {
                throw e
            }
        }
    }

}
