package app.message.contact

/** What the message context menu offers. */
object MessageContextMenuState {
    /** The actions the menu shows; the menu lists them in its own fixed order. */
    data class ContextMenuViewProperty(val actions: Collection<ContextMenuAction>) {
        enum class ContextMenuAction { COPY, EDIT, DELETE }
    }
}
