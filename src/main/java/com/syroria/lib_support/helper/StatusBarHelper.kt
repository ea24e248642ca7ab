package com.syroria.lib_support.helper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.syroria.lib_support.R

/**
 * Lays pages out under a transparent status bar and keeps toolbars and content clear of the
 * system bars.
 */
object StatusBarHelper {

    /**
     * Lets the layout extend under a transparent status bar (translucent before Lollipop).
     */
    @JvmStatic
    fun expandLayoutContentToStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Dark style draws the status bar icons and text dark, for light pages (Marshmallow and
     * later); otherwise they are light.
     */
    @JvmStatic
    fun setStatusBarDarkStyle(activity: Activity?, dark: Boolean) {
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = if (dark) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * With a translucent navigation bar the content is padded by the bar's height, so nothing
     * lies under it.
     */
    @JvmStatic
    fun fitsNavigationBar(activity: Activity?) {
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight,
                    getNavigationBarHeight(activity))
        }
    }

    /**
     * Moves a toolbar that lies under the status bar down by the bar's height, growing it by the
     * same amount when it has a fixed height. Applied once per toolbar.
     */
    @JvmStatic
    fun fitsToolbarOnBackgroundImage(toolbar: Toolbar?) {
        if (toolbar == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        if (toolbar.getTag(R.id.toolbar) == true) return
        toolbar.setTag(R.id.toolbar, true)
        val statusBarHeight = getStatusBarHeight(toolbar.context)
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + statusBarHeight,
                toolbar.paddingRight, toolbar.paddingBottom)
        val params = toolbar.layoutParams
        if (params != null && params.height > 0) {
            params.height += statusBarHeight
            toolbar.layoutParams = params
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
