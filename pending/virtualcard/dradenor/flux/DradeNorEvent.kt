package virtualcard.dradenor.flux

import action.PayloadAction
import state.DradeNorEventPayload

/**
 * SmartEntryの結果・進捗を示すActionです。
 */
internal class DradeNorEvent(override val payload: DradeNorEventPayload) : PayloadAction
