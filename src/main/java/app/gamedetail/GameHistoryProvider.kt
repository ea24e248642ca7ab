/*
 * Declares one call returning game history data as a nullable string.
 */
package app.gamedetail

interface GameHistoryProvider {
    fun getGameHistoryData(): String?
}
