/*
 * Extends TextMessage with a picture string. Cloning copies only the base fields, not picture.
 */
package app.gamedetail

class PicMessage : TextMessage() {
    var picture = ""

    fun cloneAttribute(model: TextMessage) {
        super.cloneAttribute(model)
    }
}
