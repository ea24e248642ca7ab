/*
 * Forwards app status changes to UI listeners, matched by package name. bindDownload sends the
 * current status at once and records the listener against its package. It then subscribes the
 * shared instance, either to the existing item or to list changes so that onAppAdd can attach to
 * items added later. onStatusChange passes each update only to listeners bound to that package and
 * drops listeners that have been garbage-collected.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.AppListChangeListener
import app.gamedetail.AppModel
import app.gamedetail.AppStatusListener
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class VirtualAppStatusListenerHelper : AppListChangeListener, AppStatusListener {

    companion object {
        fun bindDownload(listener: AppStatusListener, packageName: String, status: Int) {
            val appItem = AppManager2.get().getAppItem(packageName)
            if (appItem != null) {
                // For a known item, the listener gets the item's own status and download progress.
                listener.onStatusChange(packageName, appItem.status,appItem.downloadPercent)
                appItem.addListener(instance)
            } else {
                // For an unknown package, the caller's status is sent back with progress 0.
                listener.onStatusChange(packageName, status,0)
                AppManager2.get().addAppListChange(instance)
            }
            instance.addBtn(packageName, listener)
        }

        private val instance: VirtualAppStatusListenerHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VirtualAppStatusListenerHelper()
        }
    }

    /**
     * Keys are weak references, so a listener can still be garbage-collected while registered.
     * Each listener has at most one entry, mapped to the package it watches.
     */
    private val btnPackages = ConcurrentHashMap<WeakReference<AppStatusListener>, String>()

    fun addBtn(packageName: String, btn: AppStatusListener) {
        val iterator = btnPackages.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val tb = entry.key.get()
            // Referents are compared instead of the WeakReference keys, so binding the same
            // listener again replaces its old package entry.
            if (tb == btn) {
                btnPackages.remove(entry.key)
                break
            }
        }
        btnPackages[WeakReference(btn)] = packageName
    }

    override fun onStatusChange(packageName: String, status: Int,progress: Int) {
        (btnPackages.iterator()).forEach {
            val ref = it.key.get()
            // References that were cleared are removed only here, when an update arrives.
            if (ref == null) {
                btnPackages.remove(it.key)
            } else if (packageName == btnPackages[it.key]) {
                it.key.get()?.onStatusChange(packageName, status,progress)
            }
        }
    }

    override fun onAppAdd(appModel: AppModel?) {
        // Subscribing to each newly added app lets listeners bound before their item existed
        // receive its later updates.
        appModel?.addListener(this)
    }
}
