/*
 * Queries the calendar Attendees provider for the given event ids and groups attendee emails by
 * event id, leaving out rows whose attendeeStatus is 2.
 */
package data.local

import android.provider.CalendarContract.Attendees
import java.util.ArrayList
import java.util.HashMap

class LoadEventAttendeesAction(
    private val calendarDataSource: CalendarLocalDataSource,
    private val eventAttendeesProjection: Array<out String>,
    private val eventIds: ArrayList<Long>,
    private val eventIdAttendeeIdColumnIndex: Int,
    private val attendeeEmailColumnIndex: Int
) {
    operator fun invoke(): Map<Long, List<String>> {
        // The ids are joined into the selection text, so ids [3, 7] give "event_id IN (3, 7)".
        val cursor = calendarDataSource.context.contentResolver.query(
            Attendees.CONTENT_URI, eventAttendeesProjection,
            "attendeeStatus != 2 AND event_id IN (${eventIds.joinToString { it.toString() }})",
            null, null
        )

        // When the provider returns no cursor, the result is empty, the same as when there are no
        // matching rows.
        if (cursor == null) {
            return emptyMap()
        }

        val eventAttendees = HashMap<Long, MutableList<String>>(cursor.count)
        cursor.use {
            while (it.moveToNext()) {
                // The map holds only events that have at least one attendee row, and a null email
                // is stored as "".
                eventAttendees.getOrPut(it.getLong(eventIdAttendeeIdColumnIndex)) { arrayListOf() }
                    .add(it.getString(attendeeEmailColumnIndex).orEmpty())
            }
        }
        return eventAttendees
    }

}
