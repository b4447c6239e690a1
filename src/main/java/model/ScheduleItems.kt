package model

/**
 * A day of the schedule picker and whether it is the selected one.
 */
data class ScheduleItem(
    val date: CalendarDate,
    val selected: Boolean,
)

/**
 * Every day the schedule picker offers, in order.
 */
data class ScheduleItems(
    val items: List<ScheduleItem>,
)

/**
 * One row of the week pager: the seven days from Sunday to Saturday.
 */
data class DayItem(
    val sunday: ScheduleItem,
    val monday: ScheduleItem,
    val tuesday: ScheduleItem,
    val wednesday: ScheduleItem,
    val thursday: ScheduleItem,
    val friday: ScheduleItem,
    val saturday: ScheduleItem,
) {
    val scheduleItems: List<ScheduleItem>
        get() = listOf(sunday, monday, tuesday, wednesday, thursday, friday, saturday)
}
