/*
 * Declares a single no-argument hook for triggering game authorization.
 */
package com.syroria.lib_virtualApp.gameauth

interface GameAuthCallback {
    fun auth()
}
