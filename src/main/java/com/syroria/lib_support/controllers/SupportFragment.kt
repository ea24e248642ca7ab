/*
 * Builds the fragment view once, from either a toolbar layout or a plain layout, then inflates the
 * subclass layout from getLayoutID into the content area. isSupportToolBar picks the variant, and
 * subclasses can add a menu and a centred title style. The title property pushes each change to
 * the toolbar, and BaseActivity sets it through setTitle for its main fragment.
 */
package com.syroria.lib_support.controllers

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.R
import com.syroria.lib_support.helper.StatusBarHelper
import org.jetbrains.anko.imageBitmap

abstract class SupportFragment : LifeCycleFragment() {

    /**
     * Cached across onCreateView calls; once set, none of the layouts are inflated again.
     */
    private var rootView: ViewGroup? = null
    var contentView: ViewGroup? = null
        protected set
    protected var subContentView: ViewGroup? = null
    open var toolBar: Toolbar? = null
    open var toolbarMiddleLayout: View? = null
    open var baseActivity: BaseActivity? = null

    var title: CharSequence? = null
        set(value) {
            // Before the view exists, toolBar is null, so the value is only stored and initToolBar
            // applies it later.
            field = value
            setToolbarTitle(value)
        }

    fun setToolbarTitle(titleStr: CharSequence?) {
        // The centred style writes to the custom TextView inside the toolbar; otherwise the text
        // goes to the Toolbar's own title.
        if (isToolbarTitleCenterStyle()) {
            toolBar?.findViewById<TextView>(R.id.toolbarMiddleTitle)?.text = titleStr
        } else {
            toolBar?.title = titleStr
        }
    }

    fun setIcon(bmp: Bitmap?) {
        // Makes the icon view visible even when bmp is null.
        toolBar?.findViewById<ImageView>(R.id.toolbarMiddleIcon)?.visibility = View.VISIBLE
        toolBar?.findViewById<ImageView>(R.id.toolbarMiddleIcon)?.let { view ->
            view.imageBitmap = bmp
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A host activity that is not a BaseActivity throws ClassCastException here; a null
        // activity gives null.
        baseActivity = activity as BaseActivity?
        if (rootView == null) {
            if (isSupportToolBar()) {
                rootView = inflater.inflate(R.layout.support_layout_support_toolbar, container, false) as ViewGroup
                contentView = rootView?.findViewById(R.id.contentViewRoot)
                toolBar = rootView?.findViewById(R.id.toolbar)
                toolbarMiddleLayout = toolBar?.findViewById(R.id.toolbarMiddleLayout)
                toolBar?.let {
                    initToolBar(it)
                    StatusBarHelper.fitsToolbarOnBackgroundImage(it)
                }
            } else {
                rootView = inflater.inflate(R.layout.support_layout_unsupport_toolbar, container, false) as ViewGroup
                contentView = rootView
            }
            // No parent is passed, so layout attributes on the subclass layout's root are not
            // applied before it is added to contentView.
            subContentView = inflater.inflate(getLayoutID(), null, true) as ViewGroup
            contentView?.addView(subContentView)
        }
        return rootView
    }

    open fun onNewIntent(intent: Intent?) {

    }

    protected open fun initToolBar(toolBar: Toolbar) {
        // Keeps a toolbar that is already assigned and only fills the field when it is empty.
        if (this.toolBar == null)
            this.toolBar = toolBar
        toolBar.setNavigationIcon(R.mipmap.support_toolbar_back)
        toolBar.setTitleTextColor(ContextCompat.getColor(BaseApplication.get(), R.color.yw_000000))
        toolBar.setNavigationOnClickListener {
            activity?.finish()
        }
        // The menu is inflated only for positive IDs; the default -1 means no menu.
        if (getMenuID() > 0) {
            toolBar.inflateMenu(getMenuID())
        }
        if (!TextUtils.isEmpty(title)) {
            if (isToolbarTitleCenterStyle()) {
                val view = toolBar.findViewById<TextView>(R.id.toolbarMiddleTitle)
                view.text = title
            } else {
                toolBar.title = title
            }
        }

    }

    /**
     * 填充系统StatusBar
     */
    fun fitSystemStatusBar(toolBar: Toolbar) {
        // Acts on the toolbarMiddleLayout found in onCreateView, not on a middle layout inside the
        // toolbar that is passed in.
        toolBar.minimumHeight = 0
        toolbarMiddleLayout?.visibility = View.GONE
    }

    protected open fun getMenuID(): Int {
        return -1
    }

    /**
     * Not called by this class; subclasses decide when it runs.
     */
    abstract fun initView()

    abstract fun getLayoutID(): Int

    abstract fun isSupportToolBar(): Boolean

    open fun isToolbarTitleCenterStyle(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
