package app.callbacks

/**
 * The error callback of work whose failure the screen leaves alone: the error is dropped. kind 0 is
 * the information list's mark-as-read, whose failure leaves the messages unread on the server.
 */
class ThrowableFunction(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
