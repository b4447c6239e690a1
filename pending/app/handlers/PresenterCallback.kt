package app.handlers

/** Runs when a presenter's load starts; [kind] names the presenter. */
class PresenterCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(subscription: Any?): Any? = when (kind) {
        else -> {
            // The memo templates load: the progress dialog shows while it runs.
            (target as ContactMemoPresenter).activity.lazyLifecycle.value.showIfStarted()
        }
    }
}
