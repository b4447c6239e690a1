/*
 * Loads event instances between beginMillis and endMillis from the calendar Instances provider,
 * limited to the readable calendar ids. Each row becomes an EventTime, read through the column
 * indices passed in, which must match the order of the projection.
 */
package data.local

import android.content.ContentUris
import android.net.Uri
import android.provider.CalendarContract.Instances
import data.local.CalendarLocalDataSource.EventTime
import java.util.ArrayList

class LoadEventTimesAction(
    private val beginMillis: Long,
    private val endMillis: Long,
    private val calendarDataSource: CalendarLocalDataSource,
    private val projection: Array<String>,
    private val idIndex: Int,
    private val beginIndex: Int,
    private val endIndex: Int
){
    suspend operator fun invoke(): List<EventTime> {
        val builder: Uri.Builder = Instances.CONTENT_URI.buildUpon()
        // The Instances URI takes the range as two path segments, begin first and then end, so
        // these two appends must stay in this order.
        ContentUris.appendId(builder, beginMillis)
        ContentUris.appendId(builder, endMillis)
        // The ids are joined into the selection, so ids 1 and 4 give "calendar_id IN (1, 4)". A
        // null cursor makes the result an empty list.
        calendarDataSource.context.contentResolver.query(
            builder.build(), projection, "calendar_id IN (${calendarDataSource.loadReadableCalendarIds().joinToString()})",
            null, null
        )?.let { cursor ->
            cursor.use {
                val result = ArrayList<EventTime>(it.count)
                while (it.moveToNext()) {
                    result.add(
                        EventTime(
                            eventId = it.getLong(idIndex),
                            startDateTime = it.getLong(beginIndex),
                            endDateTime = it.getLong(endIndex)
                        )
                    )
                }
                // Returning inside use still closes the cursor.
                return result
            }
        } ?: return emptyList()
    }

}
