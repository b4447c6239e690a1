package data.local

import preference.remove

class RemoveReadableCalendarsSetting constructor(
    private val calendarSource: CalendarLocalDataSource
) {
    /**
     * The key is a raw literal, so it must match the string used wherever it is written.
     */
    suspend operator fun invoke() {
        val preference = calendarSource.appPreferences
        preference.remove("KEY_READABLE_CALENDAR_IDS")
    }

}
