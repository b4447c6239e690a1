/*
 * Reads a flag from the app-wide preferences, not the user ones, defaulting to false when it is
 * absent.
 */
package data.local

class IsAppealLoadCalendarClosedQuery(
    private val calendarDataSource: CalendarLocalDataSource,
) {
    operator fun invoke(): Boolean = calendarDataSource.appPreferences
        .getBoolean("KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED", false)
}
