/*
 * Hands the registry a new LoginServiceImpl on every getService call, ignoring the context.
 */
package com.syroria.module_login

import android.content.Context
import app.gamedetail.LoginServiceImpl
import com.framework.service.fetcher.ServiceFetcher

object LoginServiceFetcher : ServiceFetcher<Any> {
    override fun getService(ctx: Context?): Any? {
        return createService(ctx)
    }

    fun createService(ctx: Context?): LoginServiceImpl {
        return LoginServiceImpl()
    }
}
