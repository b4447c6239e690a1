package app.error

/**
 * Hands a screen's API errors to the screen [host]: an API error that reaches it hides the host's
 * error notice and counts as handled.
 */
interface ApiErrorHandlerHolder {
    val host: Host

    /** The screen, whose view model runs the actions submitted to it. */
    interface Host {
        val viewModel: ActionSubmitter
    }

    /** Runs [block] with the dispatcher that posts actions to the screen's store. */
    fun interface ActionSubmitter {
        fun submitAction(block: (ActionPoster) -> Unit)
    }

    fun interface ActionPoster {
        fun post(action: Any)
    }
}
