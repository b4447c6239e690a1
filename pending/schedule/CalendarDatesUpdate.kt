package schedule

import model.DayItem
import model.ScheduleItem

/**
 * A change of the schedule picker's calendar: the selected day, the weeks to show (Sunday-to-Saturday
 * rows) and the position of the week that holds the selected day.
 */
data class CalendarDatesUpdate(
    val selectedDay: ScheduleItem,
    val weeks: List<DayItem>,
    val position: Int,
)
