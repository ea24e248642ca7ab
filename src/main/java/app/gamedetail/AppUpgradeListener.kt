/*
 * Contract for starting an upgrade check that reports to an UpgradeListener.
 */
package app.gamedetail

interface AppUpgradeListener {
    fun checkAppUpgrade(upgradeListener: UpgradeListener)
}
