/*
 * Reads the KEY_EVER_LOADED_CALENDAR_TO_SELECT flag from the calendar data source's user
 * preferences.
 */
package data.local

import util.getBoolean

class EverLoadedCalendarQuery(
    private val calendarDataSource: CalendarLocalDataSource,
) {
    operator fun invoke(): Boolean = calendarDataSource.userPreferences
        .getBoolean("KEY_EVER_LOADED_CALENDAR_TO_SELECT")
}
