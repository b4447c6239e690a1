/*
 * Marks in the user preferences that calendars to select have been loaded at least once, then
 * returns those preferences.
 */
package data.local

import android.content.SharedPreferences
import util.putBoolean

class SetHaveEverLoadedCalendarToSelect constructor(
    private val calendarSource: CalendarLocalDataSource
) {
    suspend operator fun invoke(): SharedPreferences {
        // This flag lives in the user preferences, not in the app preferences used by the appeal
        // flag.
        val preference = calendarSource.userPreferences
        preference.putBoolean(KEY_EVER_LOADED_CALENDAR_TO_SELECT, true)
        return preference
    }

    companion object {
        internal const val KEY_EVER_LOADED_CALENDAR_TO_SELECT = "KEY_EVER_LOADED_CALENDAR_TO_SELECT"
    }
}
