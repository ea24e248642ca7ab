package app.gamedetail

import com.syroria.lib_support.paging.PagingItem

open class TextMessage : SystemMessage(), PagingItem {
    /**
     * The id is the messageId, the key the next page is read after.
     */
    override fun getId(): String? {
        return messageId.toString()
    }

    /**
     * Copies every stored column. A new SystemMessage field must be added here too, or clones will
     * lose it.
     */
    fun cloneAttribute(model: SystemMessage) {
        this.messageId = model.messageId
        this.name = model.name
        this.content = model.content
        this.icon = model.icon
        this.time = model.time
        this.jump = model.jump
        this.templateType = model.templateType
        this.read = model.read
        this.template = model.template
        this.ext = model.ext
    }
}
