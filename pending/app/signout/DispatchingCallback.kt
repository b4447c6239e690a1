package app.signout

import app.message3.MessageUserAdditionPresenter
import app.setting.PrefixSettingPresenter
import events.EventConsumer

/**
 * Callback whose [kind] selects what it does with the value it is handed. Kind 3: a user search of
 * the user addition screen has been subscribed (the value is its disposable), so the list shows
 * its loading footer until the result replaces it. Kind 11: the prefix setting screen's loaded
 * business phone prefix (the value) is put into its prefix input.
 */
class DispatchingCallback(val kind: Int, val target: Any?) : EventConsumer, (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            3 -> (target as MessageUserAdditionPresenter).activity.adapter.showLoading()
            11 -> (target as PrefixSettingPresenter).activity.binding.prefixNumberEditText.setText(event as String)
        }
    }
}
