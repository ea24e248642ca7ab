/*
 * Tracks game play time: a running total, per-package session time that can be cleared, start and
 * end events carrying a source and timestamps, and a fetch of play time; addPlayGameTimeListener
 * returns the manager so registrations can chain.
 */
package app.gamedetail

interface PlayTimeManager {
    /**
     * 获取全部游戏时长
     */
    val totalPlayGameTime: Long

    /**
     * 添加游戏时间变化监听
     */
    fun addPlayGameTimeListener(listener: PlayTimeListener): PlayTimeManager

    /**
     * 获取本次会话游戏时长
     */
    fun getSessionPlayGameTime(packageName: String): Long

    /**
     * 清理本次会话游戏时长
     */
    fun clearSessionPlayGameTime(packageName: String)

    /**
     * 启动游戏
     */
    fun startPlay(packageName: String, source: String, startTime: Long, firstPlay: Boolean)

    /**
     * 游戏结束
     */
    fun endPlay(packageName: String, source: String, endTime: Long, duration: Long)

    /**
     * 拉取玩游戏时长
     */
    fun fetchPlayGame()
}
