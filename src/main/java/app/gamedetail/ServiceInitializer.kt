/*
 * Declares one call for setting up services.
 */
package app.gamedetail

interface ServiceInitializer {
    fun initServices()
}
