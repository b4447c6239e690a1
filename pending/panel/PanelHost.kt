package panel

/**
 * A screen part that can open a popup over its content; [content] holds the popup now open, if any.
 */
class PanelHost(val content: Content) {

    class Content {
        var popup: Popup? = null
    }

    /** An open popup. */
    fun interface Popup {
        fun close()
    }
}
