/*
 * Saves the given string unchanged under KEY_READABLE_CALENDAR_IDS in appPreferences through
 * PreferenceHelper.
 */
package data.local

import app.location.PreferenceHelper

suspend fun CalendarLocalDataSource.storeReadableCalendarIds(readableCalendarIds: String) {
    PreferenceHelper.putStringPref(appPreferences, "KEY_READABLE_CALENDAR_IDS", readableCalendarIds)
}
