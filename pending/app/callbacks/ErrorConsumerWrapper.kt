package app.callbacks

import io.reactivex.functions.Consumer

/** Hands an Rx error to [onError]; kind tells which screen's work it belongs to. */
class ErrorConsumerWrapper(
    val kind: Int,
    val onError: (Throwable) -> Unit,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        onError(error)
    }
}
