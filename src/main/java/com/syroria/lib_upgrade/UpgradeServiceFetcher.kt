/*
 * Supplies the service registered under "appUpgrade". Each getService call builds a new
 * UpgradeChecker through createService, and the shared FETCHER instance is the one
 * AppUpgradeApplication registers.
 */
package com.syroria.lib_upgrade

import android.content.Context
import app.gamedetail.UpgradeChecker
import com.framework.service.fetcher.ServiceFetcher

internal class UpgradeServiceFetcher<T> : ServiceFetcher<Any?> {

    companion object {

        val FETCHER = UpgradeServiceFetcher<Any>()
    }

    override fun getService(context: Context): Any? {

        return createService(context)
    }

    fun createService(context: Context): UpgradeChecker {

        return UpgradeChecker()
    }
}
