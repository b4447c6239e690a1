package app.dispatch

import companynews.LoadingState

/**
 * A zero-argument value for a lazy, chosen by [kind], read from [target]. Kind 11: whether a
 * company news loading state has loaded an empty list.
 */
class LazyValueLambda(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> {
            val state = target as LoadingState<*>
            state is LoadingState.LoadedState<*> && state.list.items.isEmpty()
        }
    }
}
