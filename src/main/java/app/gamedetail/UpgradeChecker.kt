/*
 * Starts an app upgrade check from the current top Activity. Its outcome is relayed to the
 * caller's listener through a forwarder that passes the kind, the success flag and the new-version
 * flag through unchanged.
 */
package app.gamedetail

import android.app.Activity
import com.syroria.lib_upgrade.AppUpgradeController
import com.syroria.lib_utils.utils.core.ApplicationProvider

internal class UpgradeChecker : AppUpgradeListener {

    override fun checkAppUpgrade(listener: UpgradeListener) {
        val upgradeResult = UpgradeResultForwarder(listener)

        val activity: Activity? = ApplicationProvider.get().topActivity()
        // With no top Activity, no check starts and the listener is never called.
        if (activity != null) {
            val controller = AppUpgradeController()
            controller.checkLatestUpgrade(activity)
            controller.setAppUpgradeListener(upgradeResult)
        }
    }

    /**
     * 将升级检查结果转发给监听器
     */
    private class UpgradeResultForwarder(private val listener: UpgradeListener) : AppUpgradeController.UpgradeResultListener {

        override fun onCheckResult(upgradeKind: String?, success: Boolean, thereNewVersion: Boolean) {
            listener.onCheckResult(upgradeKind, success, thereNewVersion)
        }
    }
}
