package toggle

/** What a switch row reports to its handler (app.callbacks2.ResultHandler, kind 2). */
sealed class SwitchAction {
    /** The switch was turned on or off. */
    data class CheckedChanged(val checked: Boolean) : SwitchAction()
}
