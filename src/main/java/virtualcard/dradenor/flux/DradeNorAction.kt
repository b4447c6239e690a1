package virtualcard.dradenor.flux

import action.PayloadAction
import registrationstate.RegistrationState
/**
 * SmartEntryの状態を更新するActionです。
 */
internal data class DradeNorAction(override val payload: RegistrationState) : PayloadAction<RegistrationState>
