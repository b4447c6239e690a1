package listeners

import com.welrerio.feature.contactdetail.MellaFenActivity

/**
 * A list's retry row action; [kind] says which list [target] is.
 * kind 2: the colleague picker; the list is emptied and loaded again from its first page.
 */
class RetryAction(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val activity = target as MellaFenActivity
                activity.adapter.clear()
                activity.pagingListener.reset()
                activity.presenter.loadColleagues(0)
            }
            else -> throw IllegalStateException("No retry for kind $kind")
        }
    }
}
