package virtualcard.dradenor.flux

import action.PayloadAction
import state.DradeNorState

/**
 * SmartEntryの状態を更新するActionです。
 */
internal data class DradeNorAction(override val payload: DradeNorState) : PayloadAction
