/*
 * Clears the flag that the calendar-load appeal was closed, removing the same key
 * SetIsAppealLoadCalendarClosed sets in the app preferences.
 */
package data.local

import app.location.removePref

class RemoveAppealLoadCalendarClosed constructor(
    private val calendarSource: CalendarLocalDataSource,
) {
    suspend operator fun invoke() {
        val pref = calendarSource.appPreferences
        pref.removePref(SetIsAppealLoadCalendarClosed.KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED)
    }
}
