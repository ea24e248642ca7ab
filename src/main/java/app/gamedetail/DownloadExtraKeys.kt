/*
 * Keys for the extra data attached to downloads and video events. VideoTracker reads
 * VIDEO_EXTRA_SOURCE_URL together with the literal "source", which matches DOWNLOAD_EXTRA_SOURCE,
 * to decide whether an exposure is reported and how often.
 */
package app.gamedetail

internal object DownloadExtraKeys {
    const val DOWNLOAD_EXTRA_SOURCE: String = "source" // 来源
    const val DOWNLOAD_EXTRA_SOURCE_DATA: String = "download_extra_data" // 来源数据
    const val DOWNLOAD_EXTRA_SOURCE_UID_ID: String = "uid" // 用户id
    const val DOWNLOAD_EXTRA_SOURCE_GAME_ID: String = "game_id" // 游戏id
    const val DOWNLOAD_EXTRA_SOURCE_GAME_NAME: String = "game_name" // 游戏名称
    const val DOWNLOAD_EXTRA_SOURCE_GAME_PACKAGE_NAME: String = "package_name" // 游戏包名
    const val DOWNLOAD_EXTRA_SOURCE_GAME_ORDER: String = "game_order" // 游戏序号
    const val DOWNLOAD_EXTRA_SOURCE_PASS_THROUGH: String = "pass_through" // 透传内容

    const val DOWNLOAD_EXTRA_BUGLY_ID: String = "bugly_id"

    const val DOWNLOAD_EXTRA_PLAY_DURATION: String = "va_game_play_duration" // 虚拟游戏时长

    const val VIDEO_EXTRA_SOURCE_URL: String = "video_url"
}
