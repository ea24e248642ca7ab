package com.syroria.lib_utils.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value store shared by the modules (developer line switch, guide flags, permission
 * version...). init must run first; UtilsAppLifecycle calls it from Application.onCreate.
 */
object ModuleInitializer {

    private const val PREFS_NAME = "module_settings"

    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(app: Application) {
        preferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    @JvmStatic
    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
