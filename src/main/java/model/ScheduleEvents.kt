package model

import com.welrerio.domain.entity.ScheduleEvent

/**
 * The events of the day picked in the schedule picker: loading, none, or the events of [date].
 */
sealed class ScheduleEvents {
    object Loading : ScheduleEvents()

    object Empty : ScheduleEvents()

    data class ScheduleEventsState(
        val events: List<ScheduleEvent>?,
        val date: CalendarDate,
    ) : ScheduleEvents()
}
