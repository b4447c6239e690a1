package account.setting.flux

import app.account.state.AccountSettingEvent
import action.PayloadAction

/**
 * Carries the AccountSettingEvent that UploadImageIconStore reduces into its state.
 */
data class UploadImageIconAction(
    override val payload: AccountSettingEvent
) : PayloadAction
