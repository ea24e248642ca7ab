/*
 * Holds a compile-time string constant in a companion object for shared use.
 */
package app.gamedetail

class ExposureConstants {

    companion object {
        /**
         * 我的游戏页面曝光
         */
        const val exposure_mygame: String = "exposure_mygame"
    }
}
