/*
 * Scales display density so that layouts designed for a 360 dp wide screen fit narrower screens.
 * The context overload computes scale and shrinks that context's DisplayMetrics in place. The view
 * overload reuses scale to give one view its own Resources and a wrapping context with scaled
 * density. Neither overload enlarges density, because a scale of 1 or more returns early.
 */
package com.syroria.lib_utils.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.framework.utils.DensityUtils
import com.framework.utils.DeviceUtils
import com.framework.utils.RefInvoker

class ScreenAdapter {

    companion object {

        /**
         * Shared by both overloads, but only the context overload assigns it, so that overload
         * must run before the view overload.
         */
        var scale = 0f

        fun adjustDensityToDesign(applicationContext: Context,view: View) {
            if (scale >= 1) return
            val context = view.context
            val assetManager = context.assets
            val configuration = context.resources.configuration
            // A separate Resources object for this view. Its metrics are scaled below and then
            // injected by reflection into the view's private mContext and mResources fields.
            val resources = Resources(assetManager, context.resources.displayMetrics, configuration)
            val displayMetrics = resources.displayMetrics
            displayMetrics.density = applicationContext.resources.displayMetrics.density * scale
            displayMetrics.scaledDensity =
                applicationContext.resources.displayMetrics.scaledDensity * scale
            RefInvoker.setField(
                view,
                View::class.java,
                "mContext",
                DensityContextWrapper(resources, context, context)
            )
            RefInvoker.setField(view, View::class.java, "mResources", resources)
        }


        fun adjustDensityToDesign(context: Context) {
            // For example, a screen 720 pixels wide where dip2px(360) gives 810 yields a scale of
            // about 0.889, so a density of 2.25 becomes 2.0.
            scale = DeviceUtils.getDeviceWidthPixelsAbs(context) * 1.0f / DensityUtils.dip2px(
                context,
                360.0f
            )
            if (scale >= 1) return
            val displayMetrics = context.resources.displayMetrics
            displayMetrics.density = context.resources.displayMetrics.density * scale
            displayMetrics.scaledDensity = context.resources.displayMetrics.scaledDensity * scale
        }


        class DensityContextWrapper(
            private val displayResources: Resources,
            private val sourceContext: Context,
            base: Context
        ) : ContextWrapper(base) {

            private var mLayoutInflater: LayoutInflater? = null

            override fun getResources(): Resources {
                return displayResources
            }

            override fun getTheme(): Resources.Theme {
                // Builds a fresh theme on every call, copied from the base context's theme but
                // backed by the scaled resources.
                val theme = displayResources.newTheme()
                theme.setTo(baseContext.theme)
                return theme
            }

            override fun getSystemService(service: String): Any {
                if (Context.LAYOUT_INFLATER_SERVICE == service) {
                    if (mLayoutInflater == null) {
                        // Cloning the inflater into this wrapper makes views inflated through it
                        // receive the scaled resources. The clone is created once and cached.
                        mLayoutInflater = LayoutInflater.from(baseContext).cloneInContext(this)
                    }
                    return mLayoutInflater as LayoutInflater
                }
                return super.getSystemService(service)
            }
        }
    }
}
