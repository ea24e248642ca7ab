/*
 * Base for the user's own messages, adding a send status that starts as SUCCESS.
 */
package app.gamedetail

abstract class MeModel : FeedbackModel() {
    companion object {
        const val SUCCESS = 0
        const val FAILURE = 1
        const val LOADING = 2
    }

    var status: Int = SUCCESS
}
