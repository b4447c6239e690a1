package app.callbacks2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subscription callbacks sharing one class; [kind] selects the callback, [target] is what it
 * captured. 4: hands the new subscription to [target], a one-argument function.
 */
class SubscribeConsumer(
    private val kind: Int,
    private val target: Any,
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Disposable) -> Unit).invoke(disposable)
            }
            else -> throw IllegalArgumentException("Unknown subscribe consumer kind: $kind")
        }
    }
}
