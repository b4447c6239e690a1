package app.settings.ralvenor

import action.PayloadAction
import settinglist.LoadPayload

/**
 * Carries the loading marker or the items of one further page.
 */
data class LoadRalveNorSettingListAction(override val payload: LoadPayload): PayloadAction
