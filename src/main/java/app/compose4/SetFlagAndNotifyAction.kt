package app.compose4

/**
 * Stores the enabled flag, then notifies the state's callback.
 */
class SetFlagAndNotifyAction(
    private val state: BackHandlerCallback,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        // OnBackPressedCallback's setter stores the flag, then notifies its dispatcher's callback,
        // so the listener sees the new value.
        state.isEnabled = enabled
    }
}
