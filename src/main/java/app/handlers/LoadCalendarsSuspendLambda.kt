/*
 * Queries the device calendar provider for every calendar row with the given projection and maps
 * each row to a CalendarRow. Columns are found by their position in projection, so projection must
 * contain _ID, ACCOUNT_NAME, NAME and SYNC_EVENTS.
 */
package app.handlers

import android.provider.CalendarContract

suspend fun CalendarRepository.loadCalendars(projection: Array<String>): List<CalendarRepository.CalendarRow> {
    val uri = CalendarContract.Calendars.CONTENT_URI
    // A null cursor yields an empty list; use closes the cursor after reading.
    val cursor = contentResolver.query(uri, projection, null, null, null)
    val calendars = mutableListOf<CalendarRepository.CalendarRow>()

    cursor?.use {
        while (it.moveToNext()) {
            val id = it.getLong(projection.indexOf(CalendarContract.Calendars._ID))
            // Rows with a null account name or name are skipped.
            val ownerName = it.getString(projection.indexOf(CalendarContract.Calendars.ACCOUNT_NAME)) ?: continue
            val name = it.getString(projection.indexOf(CalendarContract.Calendars.NAME)) ?: continue
            // Any SYNC_EVENTS value other than 1, such as 0, marks a sync problem.
            val hasSyncProblem = it.getInt(projection.indexOf(CalendarContract.Calendars.SYNC_EVENTS)) != 1
            calendars.add(
                CalendarRepository.CalendarRow(
                    id = id,
                    ownerName = ownerName,
                    name = name,
                    hasSyncProblem = hasSyncProblem
                )
            )
        }
    }

    return calendars
}
