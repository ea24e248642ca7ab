/*
 * Event names for the feedback and evaluation prompts on the game tab. They sit in a companion
 * object, so callers read them through the class name.
 */
package app.gamedetail

class HomepageGameFeedbackEvents {


    companion object {

        const val homepage_game_feedback_exposure = "homepage_game_feedback_exposure"

        const val homepage_game_feedback_submit = "homepage_game_feedback_submit"

        const val homepage_game_evaluate_exposure = "homepage_game_evaluate_exposure"

        const val homepage_game_evaluate_submit = "homepage_game_evaluate_submit"


    }

}
