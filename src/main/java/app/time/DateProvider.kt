package app.time

import java.util.Calendar

/** Hands out calendars for the current day, so that date rules can ask what "today" is. */
class DateProvider {

    /** Today at the given time of day, in the default time zone. */
    fun calendarAt(hourOfDay: Int, minute: Int, second: Int, millisecond: Int): Calendar =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, millisecond)
        }
}
