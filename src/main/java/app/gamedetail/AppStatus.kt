package app.gamedetail

/**
 * Integer status codes 0 to 6; compare against these names, not literals.
 */
object AppStatus {
    const val UN_DOWNLOAD = 0//未下载
    const val DOWNLOADING = 1//下载中
    const val CONTINUE = 2//继续下载
    const val RETRY = 3//重试
    const val START_PLAY = 4//启动
    const val SOLD_OUT = 5//缺货
    const val STARTING = 6//启动下载
}
