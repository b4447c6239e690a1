package virtualcard.dradenor.flux

import action.PayloadAction
import registrationstate.EntryResult

/**
 * SmartEntryの結果・進捗を示すActionです。
 */
internal class DradeNorEvent(override val payload: EntryResult) : PayloadAction<EntryResult>
