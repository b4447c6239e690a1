package app.compose4

/**
 * Stores the enabled flag, then notifies the state's callback.
 */
class SetFlagAndNotifyAction(
    private val state: BackHandlerCallback,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        state.enabled = enabled
        // Runs after the flag is stored, so the listener sees the new value; skipped when null.
        state.callback?.invoke()
    }
}
