package account.setting.flux

import app.account.state.AccountSettingResult
import action.PayloadAction

/**
 * Carries the AccountSettingResult that AccountSettingStore reduces into its state.
 */
data class AccountSettingInitializationAction(
    override val payload: AccountSettingResult
) : PayloadAction
