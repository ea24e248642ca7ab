/*
 * Runs on demand to pass a status-change event, which may be null, to a weakly held list listener
 * if it still exists.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.AppListChangeListener
import app.gamedetail.AppModel
import java.lang.ref.WeakReference

internal class AppStatusChangeNotifier(private val listenerRef: WeakReference<AppListChangeListener>, private val event: AppModel?) : Runnable {
    override fun run() {
        listenerRef.get()?.onAppStatusChange(event)
    }
}
