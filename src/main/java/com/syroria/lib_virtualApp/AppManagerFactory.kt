/*
 * Acts as a no-argument function that builds a new VirtualAppManager on every call.
 */
package com.syroria.lib_virtualApp

object AppManagerFactory: () -> VirtualAppManager{
    override fun invoke(): VirtualAppManager {
        return VirtualAppManager()
    }
}
