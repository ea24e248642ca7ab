/*
 * Analytics event names that VideoTracker uses for paired start and end tracking.
 */
package app.gamedetail

internal class TrackEvents {
    internal companion object {
        const val app_video_play: String = "app_video_play"

        const val app_video_exposure: String = "app_video_exposure"
    }
}
