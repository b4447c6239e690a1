package app.account.state

import app.navigation2.CurrentUserInfo

/**
 * The account settings screen's load state: Error while the account is being fetched, Success2
 * with it, and Cancelled, Idle or Verifying after a network, server or other failure.
 */
sealed class AccountSettingResult {
    object Loading : AccountSettingResult()
    object Error : AccountSettingResult()
    object Idle : AccountSettingResult()
    object Cancelled : AccountSettingResult()
    object Verifying : AccountSettingResult()
    data class Success2(val accountSetting: CurrentUserInfo) : AccountSettingResult()
}
