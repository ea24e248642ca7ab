/*
 * Helpers that inspect Android contexts and activities. A context is unwrapped to find the
 * activity behind it, either to test whether that activity is finishing or destroyed or to return
 * it to the caller. fixOrientation uses reflection on framework internals, but only on API 26 and
 * only for activities whose window theme is translucent or floating. Reflection failures are
 * printed and swallowed rather than thrown.
 */
package com.syroria.lib_utils.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.support.v7.widget.TintContextWrapper
import android.view.ContextThemeWrapper
import java.lang.reflect.Method

/**
 * activity 相关工具类
 */
object ActivityUtils {
    /**
     * Unwraps at most one ContextWrapper level. A plain application or service context, or an
     * activity wrapped twice, gives false.
     */
    fun isDestroy(cxt: Context?): Boolean {
        var destroyed = false
        if (cxt is Activity) {
            // The smart cast to Activity selects the private Activity overload, not this method.
            destroyed = isDestroy(cxt)
        } else {
            if (cxt is ContextWrapper) {
                val realContext = cxt.baseContext
                if (realContext is Activity) {
                    destroyed = isDestroy(realContext)
                }
            }
        }
        return destroyed
    }

    /**
     * A null activity counts as destroyed. On API 17 and later, isDestroyed is checked as well as
     * isFinishing.
     */
    private fun isDestroy(activity: Activity?): Boolean {
        var destroyed = true
        if (activity == null) {
            return destroyed
        }
        destroyed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.isFinishing || activity.isDestroyed
        } else {
            activity.isFinishing
        }
        return destroyed
    }

    /**
     * 获取包含该contextWrapper的Activity，没有则返回null
     */
    fun getActivity(context: Context?): Activity? {
        // Unwraps recursively, but only through ContextThemeWrapper and TintContextWrapper; any
        // other wrapper type returns null even if it holds an activity.
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        if (context is ContextThemeWrapper) {
            val baseContxt: Context = context.getBaseContext()
            return getActivity(baseContxt)
        }
        if (context is TintContextWrapper) {
            val baseContxt: Context = context.getBaseContext()
            return getActivity(baseContxt)
        }
        return null
    }

    fun fixOrientation(activity: Activity?) {
        // Acts only when the SDK equals API 26 exactly and the activity is non-null.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && activity != null) {
            // 8.0系统，修复透明的Activity设置固定方向崩溃的bug
            if (isActivityTranslucent(activity)) {
                try {
                    val activityClass = Activity::class.java
                    // Overwrites the activity's private ActivityInfo so its orientation becomes
                    // unspecified; any reflection error is printed and ignored.
                    val activityInfo = activityClass.getDeclaredField("mActivityInfo")
                    activityInfo.setAccessible(true)
                    (activityInfo.get(activity) as ActivityInfo)
                        .screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    activityInfo.setAccessible(false)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 是否是透明的Activity
     */
    @SuppressLint("PrivateApi")
    private fun isActivityTranslucent(activity: Activity): Boolean {
        // Reads the framework's internal Window styleable array, resolves it against the activity
        // theme, and passes the result to the hidden static ActivityInfo.isTranslucentOrFloating.
        // Any failure yields false.
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val window = windowField[null] as IntArray
            val windowInfoField = activity.obtainStyledAttributes(window)
            try {
                val isTranslucentOrFloatingField: Method = ActivityInfo::class.java
                    .getMethod("isTranslucentOrFloating", TypedArray::class.java)
                isTranslucentOrFloatingField.setAccessible(true)
                val result = isTranslucentOrFloatingField.invoke(null, windowInfoField) as Boolean
                isTranslucentOrFloatingField.setAccessible(false)
                return result
            } finally {
                // The TypedArray is recycled even when the reflective call throws.
                windowInfoField.recycle()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }
}
