package app.settings.ralvenor

import action.PayloadAction
import settinglist.RemovePayload

/**
 * Carries either the loading marker or the entry to remove.
 */
data class RemoveRalveNorSettingAction(override val payload: RemovePayload): PayloadAction
