/*
 * Deletes the stored readable calendar IDs from the app preferences by removing their key.
 */
package data.local

import app.location.removePref

class RemoveReadableCalendarsSetting constructor(
    private val calendarSource: CalendarLocalDataSource
) {
    suspend operator fun invoke() {
        val preference = calendarSource.appPreferences
        preference.removePref("KEY_READABLE_CALENDAR_IDS")
    }

}
