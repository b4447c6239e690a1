package app.contact.reply

/**
 * Both callbacks take no arguments, so implementers hold any needed state.
 */
interface ContactMessageCallbacks {
    fun onDismiss()

    fun onReload()
}
