package app.signout

import app.message3.MessageUserAdditionPresenter
import events.EventConsumer

/**
 * Callback whose [kind] selects what it does with the value it is handed. Kind 3: a user search of
 * the user addition screen has been subscribed (the value is its disposable), so the list shows
 * its loading footer until the result replaces it.
 */
class DispatchingCallback(val kind: Int, val target: Any?) : EventConsumer, (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            3 -> (target as MessageUserAdditionPresenter).activity.adapter.showLoading()
        }
    }
}
