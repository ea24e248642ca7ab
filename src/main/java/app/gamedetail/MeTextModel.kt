/*
 * A text message sent by the user, reporting ME_TEXT as its type.
 */
package app.gamedetail

class MeTextModel : MeModel() {
    override fun getType(): Int {
        return FeedbackModel.ME_TEXT
    }
}
