package schedule.flux

import action.PayloadAction
import model.ScheduleEvents

/**
 * Carries Loading, Empty or the loaded events to ScheduleEventStore.
 */
internal class LoadedEventsAction(override val payload: ScheduleEvents) : PayloadAction
