/*
 * Callback reporting a package's status and progress values.
 */
package app.gamedetail

interface AppStatusListener {
    fun onStatusChange(packageName: String, status: Int, progress: Int)
}
