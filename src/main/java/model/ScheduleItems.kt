package model

import com.welrerio.R

/**
 * A day of the schedule picker and whether it is the selected one.
 */
data class ScheduleItem(
    val date: CalendarDate,
    val selected: Boolean,
) {
    /** The day number's colour resource: white on the selected day's mark, black otherwise. */
    val color: Int
        get() = if (selected) R.color.white else R.color.black
}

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

    /** Whether the selected day is in this week. */
    val isSelected: Boolean
        get() = scheduleItems.any { it.selected }

    /** The week's date when the pager snaps to it: its Sunday. */
    val date: CalendarDate
        get() = sunday.date
}
