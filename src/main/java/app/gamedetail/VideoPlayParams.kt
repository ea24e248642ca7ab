/*
 * Parameter key under which VideoTracker reports a video's played percentage.
 */
package app.gamedetail

internal object VideoPlayParams {
    const val VIDEO_PLAY_TIME_PERCENT: String = "percent"
}
