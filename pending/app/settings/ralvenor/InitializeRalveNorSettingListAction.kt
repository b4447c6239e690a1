package app.settings.ralvenor

import action.PayloadAction
import settinglist.ListContent

/**
 * Carries Loading, Empty or the first page, replacing the whole list state.
 */
data class InitializeRalveNorSettingListAction(override val payload: ListContent): PayloadAction
