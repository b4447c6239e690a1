/*
 * Returns the string saved under KEY_READABLE_CALENDAR_IDS in appPreferences, or null when nothing
 * is saved there.
 */
package data.local

internal suspend fun ReadableCalendarIdsCoroutine(
    calendarlocaldatasource: CalendarLocalDataSource
): String? {
    val KEY_READABLE_CALENDAR_IDS = "KEY_READABLE_CALENDAR_IDS"
    return calendarlocaldatasource.appPreferences.getString(KEY_READABLE_CALENDAR_IDS, null)
}
