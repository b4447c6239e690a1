/*
 * Records in the app preferences that the calendar-load appeal was closed, then returns those
 * preferences; RemoveAppealLoadCalendarClosed removes the same key.
 */
package data.local

import android.content.SharedPreferences
import util.putBoolean

class SetIsAppealLoadCalendarClosed constructor(
    private val calendarSource: CalendarLocalDataSource
) {
    suspend operator fun invoke(): SharedPreferences {
        val preference = calendarSource.appPreferences
        preference.putBoolean(KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED, true)
        return preference
    }

    companion object {
        internal const val KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED = "KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED"
    }
}
