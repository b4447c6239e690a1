/*
 * Reads calendar data from the platform calendar provider on the IO dispatcher, using the two
 * SharedPreferences and the Context the helper classes reach through this instance. queryEvents
 * runs two steps in order: first it loads event instances inside a time window as EventTime
 * values, then it hands that list to a second loader that reads event details.
 */
package data.local

import android.content.Context
import android.content.SharedPreferences
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarLocalDataSource(
    internal val appPreferences: SharedPreferences,
    internal val userPreferences: SharedPreferences,
    internal val context: Context,
) {

    /**
     * The loaded text is treated as comma-separated ids, e.g. "3,,7" becomes {3, 7}. A null result
     * gives an empty set, and a non-numeric piece makes toLong throw.
     */
    suspend fun loadReadableCalendarIds(): Set<Long> = withContext(Dispatchers.IO) {
        ReadableCalendarIdsCoroutine(this@CalendarLocalDataSource)
    }
        ?.split(",")
        ?.filter { it.isNotEmpty() }
        ?.map { it.toLong() }
        ?.toSet() ?: emptySet()

    suspend fun queryEvents(beginMillis: Long, endMillis: Long) = run {
        val eventProjection = arrayOf(Instances.EVENT_ID, Instances.BEGIN, Instances.END)
        // Column positions come from the projection itself, here 0, 1 and 2, so cursor reads
        // follow any reordering of the array.
        val projectionEventId = eventProjection.indexOf(Instances.EVENT_ID)
        val projectionStart = eventProjection.indexOf(Instances.BEGIN)
        val projectionEnd = eventProjection.indexOf(Instances.END)

        // First step: instances overlapping beginMillis to endMillis, read as event id plus begin
        // and end.
        val eventTimes: List<EventTime> = withContext(Dispatchers.IO) {
            LoadEventTimesAction(
                beginMillis = beginMillis,
                endMillis = endMillis,
                calendarDataSource = this@CalendarLocalDataSource,
                projection = eventProjection,
                idIndex = projectionEventId,
                beginIndex = projectionStart,
                endIndex = projectionEnd,
            )
                .invoke()
        }

        // Second projection for event details; DESCRIPTION sits at index 3 and ALL_DAY at 4, so
        // order here fixes the indexes below.
        val eventProjection1 = arrayOf(
            Events._ID,
            Events.TITLE,
            Events.EVENT_LOCATION,
            Events.DESCRIPTION,
            Events.ALL_DAY,
        )
        val projectionId = eventProjection1.indexOf(Events._ID)
        val projectionTitle = eventProjection1.indexOf(Events.TITLE)
        val projectionEventLocation = eventProjection1.indexOf(Events.EVENT_LOCATION)
        val projectionAllDay = eventProjection1.indexOf(Events.ALL_DAY)
        val projectionDescription = eventProjection1.indexOf(Events.DESCRIPTION)
        // The value of this block is what queryEvents returns, built from the details projection
        // and the eventTimes found above.
        withContext(Dispatchers.IO) {
            LoadScheduleEventLambda(
                this@CalendarLocalDataSource,
                eventProjection1,
                eventTimes,
                projectionId,
                projectionTitle,
                projectionEventLocation,
                projectionAllDay,
                projectionDescription,
            )
                .invoke()
        }
    }


    /**
     * One instance of an event, with its begin and end millis as read from the Instances columns.
     */
    data class EventTime(
        val eventId: Long,
        val startDateTime: Long,
        val endDateTime: Long,
    )
}
