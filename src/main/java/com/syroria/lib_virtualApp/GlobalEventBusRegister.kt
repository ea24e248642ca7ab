package com.syroria.lib_virtualApp

/**
 * Main-process hook where the virtual-app library hangs its app-wide event-bus subscribers.
 * init() runs once (VirtualAppApplicationLifecycle.onCreate); later calls do nothing. No module of
 * this build posts an app-wide event for the library, so no subscriber is registered yet.
 */
object GlobalEventBusRegister {
    @Volatile
    private var inited = false

    @JvmStatic
    @Synchronized
    fun init() {
        if (inited) return
        inited = true
    }
}
