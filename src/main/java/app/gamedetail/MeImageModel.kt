/*
 * An image message sent by the user, reporting ME_IMAGE as its type.
 */
package app.gamedetail

class MeImageModel : MeModel() {
    override fun getType(): Int {
        return FeedbackModel.ME_IMAGE
    }
}
