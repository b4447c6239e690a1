package schedule.flux

import action.PayloadAction
import model.ScheduleItems

/**
 * Replaces the whole schedule held by ScheduleSelectStore.
 */
internal class SetScheduleAction(override val payload: ScheduleItems) : PayloadAction
