package data.local

import preference.remove

/**
 * This reads the key from SetIsAppealLoadCalendarClosed, so both classes act on the same
 * appPreferences entry.
 */
class RemoveAppealLoadCalendarClosed constructor(
    private val calendarSource: CalendarLocalDataSource,
) {
    suspend operator fun invoke() {
        val pref = calendarSource.appPreferences
        pref.remove(SetIsAppealLoadCalendarClosed.KEY_IS_APPEAL_LOAD_CALENDAR_CLOSED)
    }
}
