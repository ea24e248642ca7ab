/*
 * Single-callback listener registered through PlayTimeManager.addPlayGameTimeListener.
 */
package app.gamedetail

interface PlayTimeListener {
    /**
     * 应用游戏时长更新
     */
    fun onTotalTimeChange(app: AppModel?)
}
