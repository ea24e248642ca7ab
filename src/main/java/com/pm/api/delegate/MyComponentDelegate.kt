/*
 * Implements b with empty bodies for afterApplicationCreate, beforeApplicationCreate and
 * beforeStartApplication, so each call returns without doing anything.
 */
package com.pm.api.delegate

import android.app.Application
import android.content.Context
import com.lody.virtual.client.core.b

class MyComponentDelegate : b {

        override fun afterApplicationCreate(packageName: String, processName: String, application: Application) {
    }

    override fun beforeApplicationCreate(packageName: String, processName: String, application: Application) {
    }

    override fun beforeStartApplication(packageName: String, processName: String, context: Context) {
    }
}
