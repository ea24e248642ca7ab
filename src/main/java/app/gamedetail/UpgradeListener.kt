/*
 * Declares one check-result callback taking a nullable kind string and two booleans. STABLE and
 * LATEST are the kind constants.
 */
package app.gamedetail

/**
 * 检查结果
 */
interface UpgradeListener {

    companion object {
        /**
         * 稳定版本
         */
        const val STABLE = "stable"

        /**
         * 最新版本
         */
        const val LATEST = "latest"
    }

    fun onCheckResult(upgradeKind: String?, isSuc: Boolean, hasNew: Boolean)
}
