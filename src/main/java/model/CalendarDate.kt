package model

import java.util.Calendar
import java.util.TimeZone

/**
 * One day of the calendar; [month] counts from 1.
 */
data class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    /**
     * This day at the given time of day, in [timeZone].
     */
    fun toCalendar(
        hourOfDay: Int,
        minute: Int,
        second: Int,
        millisecond: Int,
        timeZone: TimeZone = TimeZone.getDefault(),
    ): Calendar = Calendar.getInstance(timeZone).apply {
        clear()
        set(year, month - 1, day, hourOfDay, minute, second)
        set(Calendar.MILLISECOND, millisecond)
    }
}
