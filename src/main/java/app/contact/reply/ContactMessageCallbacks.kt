package app.contact.reply

/**
 * Both callbacks take no arguments, so implementers hold any needed state.
 */
interface ContactMessageCallbacks {
    fun onDismiss()

    fun onReload()

    /** Retry of the message area's load error. */
    fun onRetryButtonOfMessageContentErrorItemClick()

    /** The notice's button: send a message about the contact instead. */
    fun onSendMessageClick()

    /** Retry of a failed thread page. */
    fun onRetryButtonOfMessageThreadPageErrorItemClick()
}
