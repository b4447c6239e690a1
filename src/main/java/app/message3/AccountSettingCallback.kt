/*
 * By kind, 0 reloads the message list from its first page, 1 reloads the host, and any other value
 * shows the account screen's network error.
 */
package app.message3

import app.setting.UnreadableBizCardsHost
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity

class AccountSettingCallback(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MessageListPresenter).loadPage(page = 0)
            1 -> (receiver as UnreadableBizCardsHost).reload()
            else -> (receiver as AccountSettingActivity).showNetworkError()
        }
    }
}
