package passwordsetting

import app.flux.PayloadAction
import passwordsetting.state.PasswordSettingState

/**
 * Carries the next PasswordSettingState for PasswordSettingStore to apply.
 */
internal data class PasswordSettingAction(private val payload: PasswordSettingState) : PayloadAction {

    override fun getPayload(): Any? {
        return payload
    }
}
