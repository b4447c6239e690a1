package app.setting.account

import app.navigation2.AccountSetting
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewutil.setVisible

/**
 * Shows the rest of a loaded account once its icon has been requested: the background image, the
 * e-mail and name fields, and the content, as the account setting screen does for a loaded
 * account. It runs in the activity's lifecycle scope, so it stops with the screen.
 */
class AccountSettingLoadBlock(
    private val presenter: AccountSettingPresenter,
    private val account: AccountSetting,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = presenter.activity
        activity.loadUserBackground(account)
        activity.binding.emailInput.setText(account.email)
        activity.binding.userNameInput.setText(account.name)
        activity.binding.content.setVisible(true)
    }
}
