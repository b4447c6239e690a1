/*
 * Orders ScheduleEvent elements by whether their start date is on the same day as a reference time
 * from DateProvider. It compares the negated flags with compareValues, where false sorts before
 * true.
 */
package app.handlers

import app.time.DateProvider
import app.util7.DateFormats
import com.welrerio.domain.entity.ScheduleEvent
import java.util.Comparator

/**
 * 開始日が今日のイベントを先に並べる
 */
class EventDayComparator<T>(
    val calendar: DateProvider
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val startDate1 = (o1 as ScheduleEvent).startDate
        val today1 = calendar.calendarAt(12, 0, 0, 0).time
        val notToday1 = !DateFormats.isSameDay(startDate1, today1)
        val startDate2 = (o2 as ScheduleEvent).startDate
        val today2 = calendar.calendarAt(12, 0, 0, 0).time
        // Example: o1 starts on the reference day and o2 does not, giving compareValues(false,
        // true), which is negative, so o1 comes first. Two events on the same side compare as
        // equal.
        return compareValues(notToday1, !DateFormats.isSameDay(startDate2, today2))
    }
}
