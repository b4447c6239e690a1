/*
 * Reads the device calendar through a ContentResolver together with stored selection state.
 * getDayEvents asks the local data source for one day's events, drops those that only touch the
 * day's start boundary, and sorts the rest. On failure it reports the error to Crashlytics and
 * returns an empty list. loadCalendarGroups reads every calendar row on the IO dispatcher, merges
 * the rows with the stored readable calendar ids and a first-load flag, and groups them by owner
 * account for display. Each call to loadCalendarGroups also records that the calendars have been
 * loaded, which changes preselection on later calls.
 */
package app.handlers

import account.GetMeUseCase
import android.content.ContentResolver
import android.provider.CalendarContract
import data.local.CalendarLocalDataSource
import data.local.EverLoadedCalendarQuery
import data.local.SetHaveEverLoadedCalendarToSelect
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ScheduleEvent
import com.welrerio.utility.AnonymizedException
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import schedule.CalendarDate
import ui.calendar.AccountCalendarSectionViewProperty
import ui.calendar.CalendarItemViewProperty
import ui.calendar.CalendarOwnerAccountViewProperty

class CalendarRepository(
    val contentResolver: ContentResolver,
    val calendarLocalDataSource: CalendarLocalDataSource,
    private val calendarSource: GetMeUseCase
) {

    /**
     * Counts the stored readable calendar ids.
     */
    suspend fun countContacts(): Int = calendarLocalDataSource.loadReadableCalendarIds().size

    /**
     * The query window runs from 00:00:00.000 to 23:59:59.999 of the given date, covering the
     * whole day down to its last millisecond.
     */
    suspend fun getDayEvents(date: CalendarDate): List<ScheduleEvent> {
        val dayStart = date.toCalendar(0, 0, 0, 0)
        val startMillis = dayStart.timeInMillis

        val dayEnd = date.toCalendar(23, 59, 59, 999)
        val endMillis = dayEnd.timeInMillis

        return try {
            // All-day events are stored at UTC midnights. An all-day event on the previous day
            // therefore ends exactly at this date's UTC midnight and is dropped. The second filter
            // drops timed events that end exactly at local midnight, as this day begins.
            val filtered = calendarLocalDataSource.queryEvents(startMillis, endMillis)
                .filterNot { event ->
                    event.isAllDay && event.endDate == date.toCalendar(0, 0, 0, 0, TimeZone.getTimeZone("UTC")).time
                }
                .filterNot { event -> event.endDate == date.toCalendar(0, 0, 0, 0).time }

            filtered.sortedWith(
                compareByDescending<ScheduleEvent> {
                    // true sorts first under compareByDescending, so all-day events and events
                    // already running at midnight come first. For example, an event from 22:00
                    // yesterday to 01:00 today goes ahead of a 09:00 event.
                    it.isAllDay || it.startDate.before(date.toCalendar(0, 0, 0, 0).time)
                }
                    .thenBy { it.startDate }
                    .thenBy { it.endDate }
            )
        } catch (e: Exception) {
            // Cancellations propagate to the caller and are not reported to Crashlytics.
            if (e is CancellationException) throw e
            if (e !is CancellationException) {
                // The failure is wrapped in AnonymizedException before it is reported.
                val exception = AnonymizedException.create(
                    "some contentResolver exception thrown when try to access calendar",
                    e
                )
                // Reporting errors are swallowed so the method still returns its empty list.
                try {
                    Firebase.crashlytics.recordException(exception)
                    exception.toString()
                } catch (_: Throwable) {
                }
            }
            // Callers cannot tell a failed query from a day with no events.
            emptyList()
        }
    }

    /**
     * Loads data about all user's calendars from local calendar database.
     */
    suspend fun loadCalendarGroups(): List<AccountCalendarSectionViewProperty> {
        // The column order fixes the cursor indexes 0 to 3 read below, so reordering this array
        // breaks the reads.
        val projection = arrayOf("_id", "account_name", "name", "sync_events")
        // ContentResolver.query blocks, so it runs on the IO dispatcher.
        val rows = withContext(Dispatchers.IO) {
            val result = mutableListOf<CalendarRow>()
            // A null cursor leaves rows empty; use closes the cursor even if reading throws.
            contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(
                        CalendarRow(
                            id = cursor.getLong(0),
                            ownerName = cursor.getString(1),
                            name = cursor.getString(2),
                            hasSyncProblem = cursor.getInt(3) == 0
                        )
                    )
                }
            }
            result
        }
        val contactIds = calendarLocalDataSource.loadReadableCalendarIds()
        // The flag must be read before the next line sets it. Otherwise onlyOwnerCalendarName
        // would always be false and no calendar would be preselected by name.
        val onlyOwnerCalendarName = !EverLoadedCalendarQuery(calendarLocalDataSource)()
        SetHaveEverLoadedCalendarToSelect(calendarLocalDataSource)()
        val owner = calendarSource.meRepository.getMe().user.email

        // groupBy keeps the order in which owners first appear, and keeps cursor order within each
        // group.
        return rows.groupBy { it.ownerName }
            .map { (ownerName, calendars) ->
                AccountCalendarSectionViewProperty(
                    headerViewProperty = CalendarOwnerAccountViewProperty(ownerName),
                    itemViewProperties = calendars.map { calendar ->
                        // selected when stored, or, the first time the list loads, when named after the user's e-mail
                        val selected = calendar.id in contactIds ||
                            onlyOwnerCalendarName && calendar.name == owner
                        CalendarItemViewProperty(
                            id = calendar.id,
                            title = calendar.name,
                            isChecked = selected,
                            hasSyncProblem = calendar.hasSyncProblem
                        )
                    }
                )
            }
    }

    /**
     * One row of the calendars query, with sync_events already turned into a flag.
     */
    data class CalendarRow(
        val id: Long,
        val ownerName: String,
        val name: String,
        val hasSyncProblem: Boolean
    )
}
