/*
 * A plain mutable holder for the launch settings that GameInfoProvider fills from the game info
 * response.
 */
package app.gamedetail

class CheckGameModel {
    var gameKey: String? = null
    var isNeedLogin: Boolean? = null
    var screenOrientation: Int = 0
    var setNotice: String = ""
    var buglyId: String = ""
}
