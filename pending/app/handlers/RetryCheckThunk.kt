package app.handlers

import app.message3.MessageListPresenter

/**
 * Whether a screen takes a 503 (service unavailable) answer itself, by [kind]; true means the
 * screen has handled it. 11: the message list stops its progress and offers a retry of the first
 * page.
 */
class RetryCheckThunk(
    private val kind: Int,
    private val target: Any,
) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        11 -> {
            val presenter = target as MessageListPresenter
            val activity = presenter.activity
            activity.setLoading(false)
            activity.getErrorViewController().showRetry { presenter.loadPage(0) }
            true
        }
        else -> throw IllegalArgumentException("Unknown retry check kind: $kind")
    }
}
