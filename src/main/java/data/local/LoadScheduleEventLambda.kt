/*
 * Builds ScheduleEvent values for a list of event times. It queries the Calendar provider's events
 * for those ids and gathers each column into a map keyed by event id. It then loads attendee
 * emails through LoadEventAttendeesAction. The caller's projection and column indexes must match.
 * The output keeps the input's order and count, taking times from the input.
 */
package data.local

import android.provider.BaseColumns
import android.provider.CalendarContract
import com.welrerio.domain.entity.ScheduleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal class LoadScheduleEventLambda(
    val _self: CalendarLocalDataSource,
    val eventColumnNames: Array<String>,
    val eventId_StartDateTime_EndTimeList: List<CalendarLocalDataSource.EventTime>,
    val indexOfEventId: Int,
    val indexOfEventTitle: Int,
    val indexOfEventLocation: Int,
    val indexOfIsAllDay: Int,
    val indexOfDescription: Int,
) {

    suspend operator fun invoke(): List<ScheduleEvent> {
        // The ids are inlined into the selection, e.g. ids 4 and 9 give "_id IN (4, 9)" with
        // joinToString's default ", " separator. A null cursor yields an empty list.
        val cursor = _self.context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            eventColumnNames,
            "${BaseColumns._ID} IN (${eventId_StartDateTime_EndTimeList.joinToString { it.eventId.toString() }})",
            null,
            null,
        ) ?: return emptyList()

        val eventIdList = ArrayList<Long>(cursor.count)
        val eventIdToTitle = HashMap<Long, String>(cursor.count)
        val eventIdToLocation = HashMap<Long, String>(cursor.count)
        val eventIdToIsAllDay = HashMap<Long, Boolean>(cursor.count)
        val eventIdToDescription = HashMap<Long, String>(cursor.count)
        cursor.use {
            while (it.moveToNext()) {
                val eventId = it.getLong(indexOfEventId)
                eventIdList.add(eventId)
                // orEmpty turns null text columns into empty strings, so those map lookups below
                // stay non-null for every returned row.
                eventIdToTitle[eventId] = it.getString(indexOfEventTitle).orEmpty()
                eventIdToLocation[eventId] = it.getString(indexOfEventLocation).orEmpty()
                // The all-day column is read as an int, and only 1 counts as true.
                eventIdToIsAllDay[eventId] = it.getInt(indexOfIsAllDay) == 1
                eventIdToDescription[eventId] = it.getString(indexOfDescription).orEmpty()
            }
        }

        val colNames = arrayOf(CalendarContract.Attendees.EVENT_ID, CalendarContract.Attendees.ATTENDEE_EMAIL)
        // The indexes come from the array itself, so they stay correct if the column order
        // changes.
        val eventIdIndex = colNames.indexOf(CalendarContract.Attendees.EVENT_ID)
        val attendeeEmailIndex = colNames.indexOf(CalendarContract.Attendees.ATTENDEE_EMAIL)

        // Attendees load on the IO dispatcher. Events with no attendees get an empty email list
        // below.
        val eventIdToAttendeeEmailList = withContext(Dispatchers.IO) {
            LoadEventAttendeesAction(
                _self,
                colNames,
                eventIdList,
                eventIdIndex,
                attendeeEmailIndex
            )()
        }

        // An input id missing from the cursor makes a lookup null and throws. Duplicate input ids
        // each produce their own event.
        return eventId_StartDateTime_EndTimeList.map {
            ScheduleEvent(
                title = eventIdToTitle[it.eventId] ?: throw IllegalArgumentException("something wrong with linking event id and its title field"),
                startDate = Date(it.startDateTime),
                endDate = Date(it.endDateTime),
                location = eventIdToLocation[it.eventId] ?: throw IllegalArgumentException("something wrong with linking event id and its location field"),
                isAllDay = eventIdToIsAllDay[it.eventId] ?: throw IllegalArgumentException("something wrong with linking event id and its isAllDay field"),
                colleagueEmails = eventIdToAttendeeEmailList[it.eventId].orEmpty(),
                description = eventIdToDescription[it.eventId] ?: throw IllegalArgumentException("something wrong with linking event id and its description field"),
            )
        }
    }
}
