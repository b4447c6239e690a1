package app.handlers

import io.reactivex.functions.Action

/** Runs when a presenter's load ends, whether it succeeded or failed; [kind] names the presenter. */
class PresenterAction(
    private val kind: Int,
    private val target: Any,
) : Action {
    override fun run() {
        when (kind) {
            else -> {
                // The memo templates load: its progress dialog goes away.
                (target as ContactMemoPresenter).activity.lazyLifecycle.value.dismissIfStarted()
            }
        }
    }
}
