package schedule.flux

import action.PayloadAction
import model.CalendarDate

/**
 * Carries the date that ScheduleSelectStore marks as selected.
 */
internal class SelectTargetAction(override val payload: CalendarDate) : PayloadAction
