package app.handlers

import app.message3.MessageListPresenter
import io.reactivex.disposables.Disposable

/**
 * What a screen does when one of its loads is subscribed, by [kind]. 3: the message list shows
 * its progress (unless the pull-to-refresh spinner already shows) and takes no pull while the page
 * loads; each result enables the pull again.
 */
class SubscribeHandler(
    private val kind: Int,
    private val target: Any,
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        when (kind) {
            3 -> {
                val activity = (target as MessageListPresenter).activity
                // The load subscribes on its IO thread; the views change on the main thread.
                activity.runOnUiThread {
                    val refreshLayout = activity.binding.d
                    activity.setLoading(!refreshLayout.isRefreshing)
                    refreshLayout.isEnabled = false
                }
            }
            else -> throw IllegalArgumentException("Unknown subscribe handler kind: $kind")
        }
    }
}
