/*
 * Holds constant album values: a directory label, a selection count and a result code.
 */
package app.gamedetail

class AlbumConstants {
    companion object {
        const val RECENT_MEDIA_DIR_NAME = "最近"
        const val ALBUM_MAX_SELECT = 9
        const val RESULT_CONFIRM = 1001
    }
}
