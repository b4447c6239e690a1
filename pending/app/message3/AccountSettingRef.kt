package app.message3

import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity

class AccountSettingRef(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        // Kind 0 reloads the message list from page 0; any other kind shows retry.
        when (kind) {
            0 -> (receiver as MessageListPresenter).loadPage(page = 0)
            else -> (receiver as AccountSettingActivity).showNetworkError()
        }
    }
}
